/*
 * Reserves space below each list item and paints a filled rectangle there as a divider.
 * getItemOffsets and onDraw share one rule, hasDivider, so the space and the drawing fall on the
 * same items. The Builder collects colour, thickness, margins and the last-item flag and copies
 * them once into the decoration.
 */
package com.xz.common.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal divider under each item of a vertical list: a line of [size] px in [color], inset by
 * the left/right margins; the last item gets one only with showLastDivider. Each item is offset
 * by the divider's height.
 */
class HorizontalDividerItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = builder.color }
    private val size = builder.size
    private val marginLeft = builder.marginLeft
    private val marginRight = builder.marginRight
    private val showLastDivider = builder.showLastDivider

    /**
     * With 5 items, positions 0 to 3 qualify, and 4 only with showLastDivider. A child with no
     * adapter position, such as one being removed, never gets one.
     */
    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom edge is offset. The float size is truncated here, so 1.5f reserves 1 px.
        outRect.set(0, 0, 0, if (hasDivider(parent, view)) size.toInt() else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // Starts below the child's bottom margin and adds translationY, so the divider moves
            // with animated items.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY
            // Spans the parent's width inside its padding, less the left and right margins.
            c.drawRect(
                (parent.paddingLeft + marginLeft).toFloat(), top,
                (parent.width - parent.paddingRight - marginRight).toFloat(), top + size, paint
            )
        }
    }

    class Builder(private val context: Context) {
        /**
         * Defaults: opaque light grey, 1 px, no margins and no divider after the last item.
         */
        internal var color = 0xFFE0E0E0.toInt()
        internal var size = 1f
        internal var marginLeft = 0
        internal var marginRight = 0
        internal var showLastDivider = false

        fun color(color: Int) = apply { this.color = color }

        fun colorResId(colorResId: Int) = apply { color = ContextCompat.getColor(context, colorResId) }

        fun size(size: Int) = apply { this.size = size.toFloat() }

        fun size(size: Float) = apply { this.size = size }

        fun margin(leftMargin: Int, rightMargin: Int) = apply {
            marginLeft = leftMargin
            marginRight = rightMargin
        }

        fun margin(horizontalMargin: Int) = margin(horizontalMargin, horizontalMargin)

        fun showLastDivider() = apply { showLastDivider = true }

        fun build() = HorizontalDividerItemDecoration(this)
    }
}
