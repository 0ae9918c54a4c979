/*
 * Draws a circular remote-control pad that highlights the quadrant being pressed and reports it as
 * a direction code. Attributes read at construction set the colours, the margin and an arrow
 * bitmap, which is copied at three rotations so an arrow sits on each edge. onMeasure builds the
 * arc bounds and one gradient per direction. A press goes through directionForTouch to
 * selectDirection, which stores the arc's start angle and shader, requests a redraw and calls
 * controlCallback. A release or cancel goes back to CENTER, which hides the arc.
 */
package com.xz.common.view.shape

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.xz.common.R
import app.util.PhotoHelper

/**
 * 遥控圆形方向指示View
 */
class RemoteControlView : View {

    /**
     * Direction codes passed to controlCallback; selectDirection matches on their raw values 0 to
     * 4.
     */
    companion object {
        const val LEFT = 2

        const val RIGHT = 4

        const val TOP = 1

        const val BOTTOM = 3

        const val CENTER = 0
    }

    private lateinit var circlePaint: Paint

    private lateinit var oval: RectF

    private lateinit var fanShapedPaint: Paint

    /**
     * Source arrow, drawn at the top edge; initView makes the three rotated copies below from it.
     * All four stay null when no resource is given.
     */
    private var directionBitmap: Bitmap? = null
    private var directionBitmap90: Bitmap? = null
    private var directionBitmap180: Bitmap? = null
    private var directionBitmap270: Bitmap? = null

    /**
     * Gap between each arrow and the view edge. It stays 0 when the view is built without
     * attributes, because the 16dp default applies only inside the attribute branch.
     */
    private var directionMargin = 0f

    private var fanStartColor = 0
    private var fanEndColor = 0
    /**
     * Start of the 90-degree highlight arc, measured clockwise from 3 o'clock; 0 means no
     * direction is shown, which onDraw checks before drawing the arc.
     */
    private var fanStartAngle = 0f

    /**
     * Shader for the highlight arc. selectDirection and onMeasure point it at one of the four
     * gradients.
     */
    private var fanShader: LinearGradient? = null
    private lateinit var topShader: LinearGradient
    private lateinit var leftShader: LinearGradient
    private lateinit var bottomShader: LinearGradient
    private lateinit var rightShader: LinearGradient

    /**
     * Gets each direction code after the redraw is requested: a quadrant code on press, then
     * CENTER on release or cancel.
     */
    var controlCallback: ((Int) -> Unit)? = null

    private var backgroundColor = Color.WHITE

    private var directionResId = -1

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Each start angle plus a 90-degree sweep gives a wedge centred on its edge: 225 to 315 covers
     * up at 270, 135 to 225 covers left at 180, 45 to 135 covers down at 90, and 315 to 45 covers
     * right at 0. CENTER only zeroes the angle and leaves fanShader as it was.
     */
    private fun selectDirection(direction: Int) {
        when (direction) {
            0 -> fanStartAngle = 0f

            1 -> {
                fanStartAngle = 225F
                fanShader = topShader
            }

            2 -> {
                fanStartAngle = 135F
                fanShader = leftShader
            }

            3 -> {
                fanStartAngle = 45F
                fanShader = bottomShader
            }

            4 -> {
                fanStartAngle = 315F
                fanShader = rightShader
            }

            else -> fanStartAngle = 0f
        }
        invalidate()
        controlCallback?.invoke(direction)
    }

    /**
     * Finds the quadrant around the centre, then chooses one of that quadrant's two edges by which
     * side of a diagonal the point lies on. In a 200 by 200 view, (50, 120) is bottom-left, and 50
     * < 200 - 120 = 80 gives LEFT; (150, 40) is top-right, and 150 - 100 = 50 < 100 - 40 = 60
     * gives TOP.
     */
    private fun directionForTouch(touchX: Float, touchY: Float): Int {
        val middleX = width / 2f
        val middleY = height / 2f

        //这里主要以两线夹角进行映射
        when {
            // Splits on the line y = x, which passes through the centre only when width equals
            // height.
            touchX < middleX && touchY < middleY ->
                return if (touchX < touchY) {
                    LEFT
                } else {
                    TOP
                }

            touchX >= middleX && touchY < middleY ->
                return if (touchX - middleX < middleY - touchY) {
                    TOP
                } else {
                    RIGHT
                }

            // Splits on the line x = height - y, which runs up from the bottom-left corner and
            // passes through the centre when the view is square.
            touchX < middleX && touchY >= middleY ->
                return if (touchX < height - touchY) {
                    LEFT
                } else {
                    BOTTOM
                }

            touchX >= middleX && touchY >= middleY ->
                return if (touchX < touchY) {
                    BOTTOM
                } else {
                    RIGHT
                }
        }
        return CENTER
    }

    private fun initView(context: Context, attr: AttributeSet?) {
        if (null != attr) {
            val typeArray = context.obtainStyledAttributes(
                attr,
                R.styleable.RemoteControlView
            )
            backgroundColor = typeArray.getColor(
                R.styleable.RemoteControlView_rcv_background_color,
                Color.WHITE
            )
            // The default of 0 here and the initial -1 both fail the > 0 check below, so in either
            // case no arrows are loaded.
            directionResId = typeArray.getResourceId(R.styleable.RemoteControlView_rcv_direction_src, 0)
            directionMargin = typeArray.getDimension(
                R.styleable.RemoteControlView_rcv_direction_margin,
                dpToPx(context, 16F)
            )
            fanStartColor = typeArray.getColor(
                R.styleable.RemoteControlView_rcv_fan_start_color,
                Color.parseColor("#F9FAFC")
            )
            fanEndColor = typeArray.getColor(
                R.styleable.RemoteControlView_rcv_fan_end_color,
                Color.parseColor("#E0E5F0")
            )
            typeArray.recycle()
        }
        if(directionResId > 0) {
            directionBitmap = PhotoHelper.loadBitmap(context, directionResId)
        }
        directionBitmap?.let {
            // The unrotated bitmap is drawn at the top edge, so the 90, 180 and 270 degree copies
            // go to the right, bottom and left edges in onDraw.
            directionBitmap90 = PhotoHelper.rotateBitmap(it, 90)
            directionBitmap180 = PhotoHelper.rotateBitmap(it, 180)
            directionBitmap270 = PhotoHelper.rotateBitmap(it, 270)
        }

        //背景圆画笔
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = backgroundColor

        //扇形颜色画笔
        fanShapedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanShapedPaint.style = Paint.Style.FILL
    }

    /**
     * Draws in layers: the background circle (radius is half the width), then the highlight wedge
     * over the measured oval, then the arrows last so the wedge never covers them.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //1.绘制背景圆形
        canvas?.drawCircle(width / 2f, height / 2f, width / 2f, circlePaint)
        //2.绘制上下左右指引
        if (fanStartAngle > 0f) {
            fanShapedPaint.shader = fanShader
            // oval is lateinit; it is read only after a press has set a nonzero angle, and by then
            // onMeasure has run.
            canvas?.drawArc(oval, fanStartAngle, 90F, true, fanShapedPaint)
        }
        //上
        directionBitmap?.let {
            canvas?.drawBitmap(it, width / 2f - it.width / 2f, directionMargin, circlePaint)
        }
        //右
        directionBitmap90?.let {
            canvas?.drawBitmap(
                it, width - directionMargin - it.width,
                height / 2f - it.height / 2f, circlePaint
            )
        }
        //下
        directionBitmap180?.let {
            canvas?.drawBitmap(
                it, width / 2f - it.width / 2f,
                height - directionMargin - it.height, circlePaint
            )
        }
        //左
        directionBitmap270?.let {
            canvas?.drawBitmap(
                it, directionMargin,
                height / 2f - it.height / 2f, circlePaint
            )
        }
    }

    /**
     * The oval and shaders are built from the first measurement and rebuilt whenever the measured
     * size changes. Each gradient runs from the centre to the middle of its own edge.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size counts as changed when oval is unset or when its right or bottom edge differs
        // from the new measured size. Repeated measures at the same size keep the existing oval
        // and gradients.
        val sizeChanged = !::oval.isInitialized || oval.right != measuredWidth.toFloat() ||
                oval.bottom != measuredHeight.toFloat()
        if (sizeChanged) {
            oval = RectF(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())
        }
        if (sizeChanged) {
            topShader = LinearGradient(
                measuredWidth / 2f,
                measuredHeight / 2f,
                measuredWidth / 2f,
                0f,
                fanStartColor, fanEndColor, Shader.TileMode.CLAMP
            )
        }
        if (sizeChanged) {
            leftShader = LinearGradient(
                measuredWidth / 2f,
                measuredHeight / 2f,
                0f,
                measuredHeight / 2f,
                fanStartColor, fanEndColor, Shader.TileMode.CLAMP
            )
        }
        if (sizeChanged) {
            bottomShader = LinearGradient(
                measuredWidth / 2f,
                measuredHeight / 2f,
                measuredWidth / 2f,
                measuredHeight.toFloat(),
                fanStartColor, fanEndColor, Shader.TileMode.CLAMP
            )
        }
        if (sizeChanged) {
            // Once this last gradient is rebuilt, fanShader is pointed again below. Without that
            // step it would keep the gradient from the old size. Both 135 (LEFT) and 0 (none) fall
            // to leftShader.
            rightShader = LinearGradient(
                measuredWidth / 2f,
                measuredHeight / 2f,
                measuredWidth.toFloat(),
                measuredHeight / 2f,
                fanStartColor, fanEndColor, Shader.TileMode.CLAMP
            )
            // The fan shader follows the chosen direction; leftShader until one is chosen.
            fanShader = when (fanStartAngle) {
                225F -> topShader
                45F -> bottomShader
                315F -> rightShader
                else -> leftShader
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture so the later UP or CANCEL arrive here. The
            // direction is fixed at the press, because moves fall through to super.
            MotionEvent.ACTION_DOWN -> {
                selectDirection(directionForTouch(event.x, event.y))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Zeroes the angle, which hides the wedge, and reports CENTER to the callback.
                selectDirection(CENTER)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Adds 0.5 as a rounding offset but keeps the float, so 16dp at density 2 gives 32.5 px.
     */
    private fun dpToPx(context: Context, dp: Float): Float {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return dp * metrics.density + 0.5f
    }
}
