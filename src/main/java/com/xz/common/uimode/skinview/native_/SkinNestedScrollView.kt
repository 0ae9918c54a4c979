/*
 * Lets a NestedScrollView reload its background from the resource id recorded at inflation.
 * Construction stores the SkinNestedScrollView attributes in a StyleCache, and apply() reloads the
 * drawable through the current context.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

class SkinNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NestedScrollView(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinNestedScrollView
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        val resId =
            skinHelper.resourceAt(R.styleable.SkinNestedScrollView[R.styleable.SkinNestedScrollView_android_background])
        // Only the scroll view's own background is set; its child is not changed by this method.
        if (resId > 0) {
            setBackground(ContextCompat.getDrawable(getContext(), resId))
        }
    }
}
