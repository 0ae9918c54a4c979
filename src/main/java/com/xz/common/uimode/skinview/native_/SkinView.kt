/*
 * Lets a plain View reload its background from the resource id recorded at inflation. init caches
 * the SkinView attributes, and apply() loads the drawable again through the current context.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

class SkinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinView
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        val resId =
            skinHelper.resourceAt(R.styleable.SkinView[R.styleable.SkinView_android_background])
        if (resId > 0) {
            setBackground(ContextCompat.getDrawable(getContext(), resId))
        }
    }
}
