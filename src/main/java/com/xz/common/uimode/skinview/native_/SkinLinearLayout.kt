/*
 * Lets a LinearLayout reload its background from the resource id recorded at inflation. init fills
 * a StyleCache from the SkinLinearLayout attributes, and apply() turns the cached id back into a
 * drawable.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

class SkinLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinLinearLayout
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        // The ids must be copied before recycle(), because the TypedArray cannot be read after it
        // returns to the pool.
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        val resId =
            skinHelper.resourceAt(R.styleable.SkinLinearLayout[R.styleable.SkinLinearLayout_android_background])
        if (resId > 0) {
            setBackground(ContextCompat.getDrawable(getContext(), resId))
        }
    }
}
