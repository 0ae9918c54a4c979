// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * A row of wheels. With a layout from [provideLayoutRes] it finds its wheels there by id name: the library's
 * (e.g. wheel_picker_date_year_wheel) or the app's wheel layouts' (e.g. yearWheel); a wheel the layout lacks stays
 * out of sight. Without a layout it adds its wheels itself.
 */
abstract class BaseWheelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        if (provideLayoutRes() != 0) inflate(context, provideLayoutRes(), this)
    }

    open fun provideLayoutRes(): Int = 0

    protected fun wheel(vararg idNames: String): WheelView {
        for (name in idNames) {
            val id = resources.getIdentifier(name, "id", context.packageName)
            if (id != 0) findViewById<WheelView>(id)?.let { return it }
        }
        return NumberWheelView(context).also {
            if (provideLayoutRes() == 0) addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    protected fun WheelView.setRange(start: Int, end: Int) = setData((start..end).toList(), 0)

    /** Makes [value] current, or the nearest end of the range when it lies outside. */
    protected fun WheelView.setDefaultValue(value: Int) {
        val numbers = data.map { it as Int }
        setData(data, numbers.indexOf(value.coerceIn(numbers.first(), numbers.last())))
    }

    protected val WheelView.currentNumber: Int get() = currentItem as Int
}
