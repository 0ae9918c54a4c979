/*
 * Lets an AppCompatTextView reload its background, text color, hint color and start/end compound
 * drawables from resource ids recorded at inflation. Construction fills a StyleCache from the
 * styled attributes, and apply() reads it back. apply() sets only the properties whose id is
 * positive.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

/**
 * The default style attribute is the theme's textViewStyle rather than 0. Views created in code
 * therefore still get the theme's text view defaults, and the obtainStyledAttributes call in init
 * also reads attributes from that style.
 */
class SkinAppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle    // 这里要重点指定
) : AppCompatTextView(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinAppCompatTextView
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }


    override fun apply() {
        // 自定义 background
        var resId =
            skinHelper.resourceAt(R.styleable.SkinAppCompatTextView[R.styleable.SkinAppCompatTextView_android_background])
        if (resId > 0) {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    getContext(),
                    resId
                )
            )
        }

        // 自定义 textColor
        resId = skinHelper.resourceAt(R.styleable.SkinAppCompatTextView[R.styleable.SkinAppCompatTextView_android_textColor])
        if (resId > 0) {
            setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    resId
                )
            )
        }

        // 自定义 textColorHint
        resId =
            skinHelper.resourceAt(R.styleable.SkinAppCompatTextView[R.styleable.SkinAppCompatTextView_android_textColorHint])
        if (resId > 0) {
            setHintTextColor(
                ContextCompat.getColor(
                    getContext(),
                    resId
                )
            )
        }

        // 自定义 drawableStart
        val startResId =
            skinHelper.resourceAt(R.styleable.SkinAppCompatTextView[R.styleable.SkinAppCompatTextView_android_drawableStart])
        // 自定义 drawableEnd
        val endResId =
            skinHelper.resourceAt(R.styleable.SkinAppCompatTextView[R.styleable.SkinAppCompatTextView_android_drawableEnd])

        // Each branch sets all four slots in one call and passes null wherever it has no id, so
        // top and bottom are always cleared. For example, a start id with no end id takes the
        // second branch and removes any existing end drawable. If neither id is positive, no
        // branch runs and the compound drawables are left untouched.
        if (startResId > 0 && endResId > 0) {
            // Relative slots follow layout direction, so in right-to-left layouts start is drawn
            // on the right; each drawable is sized to its own intrinsic width and height.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    getContext(),
                    startResId
                ),
                null,
                ContextCompat.getDrawable(
                    getContext(),
                    endResId
                ),
                null
            )
        } else if (startResId > 0) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    getContext(),
                    startResId
                ),
                null,
                null,
                null
            )
        } else if (endResId > 0) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    getContext(),
                    endResId
                ),
                null
            )
        }
    }
}
