/*
 * AppCompatTextView that passes measurement and layout through a RoundViewDelegate, which draws
 * the rounded background and, when set, a pressed text colour.
 */
package com.xz.common.view.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * AppCompatTextView with a rounded background drawn by [delegate] from its rv_* attributes.
 */
open class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val delegate: RoundViewDelegate = RoundViewDelegate(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: after a 120 x 80 layout with width-height equality on, both specs become
        // exactly 120.
        val square = delegate.squareMeasureSpec(widthMeasureSpec, heightMeasureSpec)
        if (square != null) super.onMeasure(square[0], square[1]) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Layout comes first so the delegate sees the final height.
        super.onLayout(changed, left, top, right, bottom)
        delegate.onLayout()
    }
}
