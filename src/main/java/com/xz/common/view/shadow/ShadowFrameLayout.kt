/*
 * Draws a filled rounded rectangle with a blurred paint shadow behind a frame layout's children.
 * The constructor reads the sl_ attributes, turns on drawing and software rendering, and pads the
 * visible sides by the shadow's extent. onDraw then fills the rectangle inside that padding, so
 * the shadow spreads into it.
 */
package com.xz.common.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.xz.common.R

/**
 * Frame layout drawing a rounded card (sl_fillColor, sl_cornerRadius) with a blurred shadow
 * (sl_shadowColor, sl_shadowLimit, offset sl_dx/sl_dy) on the sides that sl_*Show allow; the
 * children are padded inside the shadow.
 */
open class ShadowFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowColor: Int
    private val fillColor: Int
    private val cornerRadius: Float
    private val shadowLimit: Float
    private val dx: Float
    private val dy: Float
    private val leftShow: Boolean
    private val rightShow: Boolean
    private val topShow: Boolean
    private val bottomShow: Boolean
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowFrameLayout)
        shadowColor = ta.getColor(R.styleable.ShadowFrameLayout_sl_shadowColor, 0x2a000000)
        fillColor = ta.getColor(R.styleable.ShadowFrameLayout_sl_fillColor, 0xffffffff.toInt())
        cornerRadius = ta.getDimension(R.styleable.ShadowFrameLayout_sl_cornerRadius, 0f)
        shadowLimit = ta.getDimension(R.styleable.ShadowFrameLayout_sl_shadowLimit, 5 * resources.displayMetrics.density)
        dx = ta.getDimension(R.styleable.ShadowFrameLayout_sl_dx, 0f)
        dy = ta.getDimension(R.styleable.ShadowFrameLayout_sl_dy, 0f)
        leftShow = ta.getBoolean(R.styleable.ShadowFrameLayout_sl_leftShow, true)
        rightShow = ta.getBoolean(R.styleable.ShadowFrameLayout_sl_rightShow, true)
        topShow = ta.getBoolean(R.styleable.ShadowFrameLayout_sl_topShow, true)
        bottomShow = ta.getBoolean(R.styleable.ShadowFrameLayout_sl_bottomShow, true)
        ta.recycle()
        // A ViewGroup skips onDraw by default; this turns it on.
        setWillNotDraw(false)
        // A software layer, so that setShadowLayer is rendered for the shape even in a
        // hardware-accelerated window.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Padding covers blur plus offset: a 10 px limit with dx = -4 gives 14 px on the left and
        // right.
        val xPad = (shadowLimit + Math.abs(dx)).toInt()
        val yPad = (shadowLimit + Math.abs(dy)).toInt()
        // Replaces any XML padding. A hidden side gets 0, so the card reaches that edge and its
        // shadow is clipped there.
        setPadding(if (leftShow) xPad else 0, if (topShow) yPad else 0, if (rightShow) xPad else 0, if (bottomShow) yPad else 0)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        paint.color = fillColor
        // A limit of 0 draws the card without a shadow.
        if (shadowLimit > 0) paint.setShadowLayer(shadowLimit, dx, dy, shadowColor)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // Cleared so the shared paint holds no shadow between draws; the frame's own drawing then
        // goes on top of the card.
        paint.clearShadowLayer()
        super.onDraw(canvas)
    }
}
