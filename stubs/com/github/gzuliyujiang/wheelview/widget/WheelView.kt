// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: five rows show, the middle one is the current item. Dragging scrolls it and, on
 * release, it settles on the nearest row; a tap picks the tapped row. A new current item is reported to
 * [onWheelSelected].
 */
open class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    var data: List<Any> = emptyList()
        private set
    var currentPosition = 0
        private set
    val currentItem: Any? get() = data.getOrNull(currentPosition)
    var onWheelSelected: ((WheelView, Int) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
    /**
     * This stub always shows five rows, while the library's wheel lets the visible row count be
     * set.
     */
    private val visibleCount = 5
    private var align = ALIGN_CENTER
    private var leftMargin = 0
    private var offset = 0f
    private var lastY = 0f
    private var downY = 0f

    fun setData(list: List<Any>, position: Int) {
        data = list
        currentPosition = position.coerceIn(0, max(0, list.size - 1))
        offset = 0f
        requestLayout()
        invalidate()
    }

    /** [ALIGN_CENTER], [ALIGN_LEFT] or [ALIGN_RIGHT]. */
    fun setTextAlign(align: Int) {
        this.align = align
        invalidate()
    }

    /** Space (px) before left-aligned text. */
    fun setTextLeftMargin(margin: Int) {
        leftMargin = margin
        invalidate()
    }

    protected open fun format(item: Any): String = item.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = data.maxOfOrNull { paint.measureText(format(it)) } ?: 0f
        val width = textWidth + leftMargin + paddingLeft + paddingRight + itemHeight
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize((itemHeight * visibleCount).toInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        paint.color = DIVIDER_COLOR
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
        val center = currentPosition - offset / itemHeight
        val x = when (align) {
            ALIGN_LEFT -> (paddingLeft + leftMargin).toFloat()
            ALIGN_RIGHT -> (width - paddingRight).toFloat()
            else -> width / 2f
        }
        paint.textAlign = when (align) {
            ALIGN_LEFT -> Paint.Align.LEFT
            ALIGN_RIGHT -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        for (index in floor(center).toInt() - visibleCount / 2 - 1..ceil(center).toInt() + visibleCount / 2 + 1) {
            val item = data.getOrNull(index) ?: continue
            val distance = abs(index - center)
            paint.color = if (distance < 0.5f) SELECTED_COLOR else NORMAL_COLOR
            paint.alpha = (255 * (1 - distance / (visibleCount / 2 + 1))).toInt().coerceIn(0, 255)
            val y = centerY + (index - center) * itemHeight
            canvas.drawText(format(item), x, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset + event.y - lastY)
                    .coerceIn(-(data.size - 1 - currentPosition) * itemHeight, currentPosition * itemHeight)
                lastY = event.y
                invalidate()
            }
            // On release this stub jumps straight to the nearest row, with no fling or settle
            // animation, while the library's wheel keeps scrolling with the release velocity
            // before it stops.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.actionMasked == MotionEvent.ACTION_UP &&
                    abs(event.y - downY) < ViewConfiguration.get(context).scaledTouchSlop
                ) {
                    offset = height / 2f - event.y
                }
                val position = (currentPosition - (offset / itemHeight).roundToInt()).coerceIn(0, data.size - 1)
                offset = 0f
                invalidate()
                if (position != currentPosition) {
                    currentPosition = position
                    onWheelSelected?.invoke(this, position)
                }
            }
        }
        return true
    }

    companion object {
        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
        private const val SELECTED_COLOR = 0xFF333333.toInt()
        private const val NORMAL_COLOR = 0xFF999999.toInt()
        private val DIVIDER_COLOR = Color.rgb(229, 229, 229)
    }
}
