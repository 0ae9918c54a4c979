/*
 * Reuses the library's date wheel behaviour but supplies the app's own date picker layout; the
 * three constructors pass their arguments straight to the superclass.
 */
package com.bravovel.ui.view.picker

import android.content.Context
import android.util.AttributeSet

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.bravovel.R

class MyDateWheelLayout : DateWheelLayout {
        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        /**
         * Overridden so the app's own layout resource is supplied in place of the library default.
         */
        override fun provideLayoutRes(): Int = R.layout.view_wheel_picker_date
}
