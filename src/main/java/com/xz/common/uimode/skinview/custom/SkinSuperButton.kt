/*
 * Wraps SuperButton so its text color and its shape colors (stroke, solid, pressed, disabled and
 * normal selector, gradient start, center and end) can be reloaded from resources on demand. The
 * init block copies the SkinSuperButton attribute ids into a StyleCache once. Each apply() call
 * looks those ids up again and resolves them through the current context. Nothing changes after
 * construction until apply() runs.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.superview.SuperButton

class SkinSuperButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SuperButton(context, attrs, defStyleAttr), Applier {
    /**
     * Holds the resource ids captured during inflation; it is the only state that construction and
     * apply() share.
     */
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinSuperButton
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        // A TypedArray is valid only until recycle(), so the ids are copied into the cache before
        // the array is handed back to the pool.
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        // The styleable array lists attribute ids, and the _textColor constant is an index into
        // that array, so the key passed in is the attribute id itself, not its position. A result
        // that is not positive is skipped, which leaves the current color in place; the same rule
        // holds for each lookup below.
        var resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_android_textColor])
        if (resId > 0) {
            setTextColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sStrokeColor])
        if (resId > 0) {
            setShapeStrokeColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sSolidColor])
        if (resId > 0) {
            setShapeSolidColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sSelectorPressedColor])
        if (resId > 0) {
            setShapeSelectorPressedColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sSelectorDisableColor])
        if (resId > 0) {
            setShapeSelectorDisableColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sSelectorNormalColor])
        if (resId > 0) {
            setShapeSelectorNormalColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sGradientStartColor])
        if (resId > 0) {
            setShapeGradientStartColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sGradientCenterColor])
        if (resId > 0) {
            setShapeGradientCenterColor(ContextCompat.getColor(getContext(), resId))
        }
        resId = skinHelper.resourceAt(R.styleable.SkinSuperButton[R.styleable.SkinSuperButton_sGradientEndColor])
        if (resId > 0) {
            setShapeGradientEndColor(ContextCompat.getColor(getContext(), resId))
        }
        // Runs on every apply(), after all the setters, even when no color resource was found.
        setUseShape()
    }
}
