/*
 * Lets a ConstraintLayout reload its background from the resource id recorded at inflation. The
 * init block stores the SkinConstraintLayout attributes in a StyleCache, and apply() loads the
 * drawable again through the current context.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

class SkinConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinConstraintLayout
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        val resId =
            skinHelper.resourceAt(R.styleable.SkinConstraintLayout[R.styleable.SkinConstraintLayout_android_background])
        // An id that is not positive means no background resource was recorded, so the current
        // background is kept rather than cleared.
        if (resId > 0) {
            setBackground(ContextCompat.getDrawable(getContext(), resId))
        }
    }
}
