/*
 * Sets a text view's size to the largest value that fits its content width, found by bisection
 * between the XML text size and a minimum. Text changes and width changes both call refitText,
 * which measures with a private paint through fits and applies the result in pixels.
 */
package com.xz.common.view.autofit

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.xz.common.R

/**
 * Text view whose text size shrinks, down to minTextSize, until the text fits its width (within
 * maxLines), searched to the given precision. sizeToFit = false keeps the size fixed.
 */
open class AutofitTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The text size in force once the superclass has applied XML attributes; it is the upper bound
     * of every search.
     */
    private val maxTextSize: Float = textSize
    private val minTextSize: Float
    private val precision: Float
    private val sizeToFit: Boolean
    private val fitPaint = TextPaint()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyleAttr, 0)
        sizeToFit = ta.getBoolean(R.styleable.AutofitTextView_sizeToFit, true)
        minTextSize = ta.getDimension(R.styleable.AutofitTextView_minTextSize, 8 * resources.displayMetrics.scaledDensity)
        precision = ta.getFloat(R.styleable.AutofitTextView_precision, 0.5f)
        ta.recycle()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        refitText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fitting depends only on width, so changes to height alone skip it.
        if (w != oldw) refitText()
    }

    private fun refitText() {
        // Runs from the super constructor's setText too, before the fields above are set.
        @Suppress("SENSELESS_COMPARISON")
        if (fitPaint == null || !sizeToFit) return
        val width = width - paddingLeft - paddingRight
        if (width <= 0) return
        val text = text ?: return
        // An unset maxLines reads as -1 or Int.MAX_VALUE, and both are treated as one line;
        // maxLines = 3 wraps the text and allows up to three lines.
        val lines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else 1
        // Copied on every fit so that typeface and other paint settings match what the view draws.
        fitPaint.set(paint)
        var low = minTextSize
        var high = maxTextSize
        // When the text fits at full size, low = high and the loop is skipped. Example: with min
        // 16, max 40 and precision 0.5, 40 fails, so the loop halves 16..40 until the gap is at
        // most 0.5. It then applies low, the largest size found to fit, or 16 if none does.
        if (fits(text, high, width, lines)) low = high
        while (high - low > precision) {
            val mid = (low + high) / 2
            if (fits(text, mid, width, lines)) low = mid else high = mid
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low)
    }

    private fun fits(text: CharSequence, size: Float, width: Int, lines: Int): Boolean {
        fitPaint.textSize = size
        if (lines == 1) return fitPaint.measureText(text.toString()) <= width
        return StaticLayout.Builder.obtain(text, 0, text.length, fitPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().lineCount <= lines
    }
}
