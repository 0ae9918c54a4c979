/*
 * Gives a button a GradientDrawable background built from its s* attributes. init reads every
 * value, sets the gravity and draws once. setUseShape builds either one shape in the solid colour
 * or a state list of three shapes, and shape applies type, gradient, corners, stroke and size to
 * each.
 */
package com.xz.common.view.superview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.xz.common.R

/**
 * Button whose background is a shape drawn from its s* attributes: shape type, solid colour or
 * gradient, corners, stroke (dashed if set), size, and optionally a pressed/disabled/normal
 * selector. The setters change one value; [setUseShape] redraws.
 */
open class SuperButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var shapeType = 0
    private var solidColor = 0
    private var selectorPressedColor = 0
    private var selectorDisableColor = 0
    private var selectorNormalColor = 0
    private var cornersRadius = 0f
    private var cornersTopLeftRadius = 0f
    private var cornersTopRightRadius = 0f
    private var cornersBottomLeftRadius = 0f
    private var cornersBottomRightRadius = 0f
    private var strokeWidth = 0
    private var strokeColor = 0
    private var strokeDashWidth = 0f
    private var strokeDashGap = 0f
    private var sizeWidth = 0
    private var sizeHeight = 0
    /**
     * -1 means no gradient; any other angle switches shape to gradient mode.
     */
    private var gradientAngle = -1
    private var gradientCenterX = 0f
    private var gradientCenterY = 0f
    private var gradientRadius = 0
    /**
     * -1 is opaque white as an ARGB int, so by default the gradient runs white to white until
     * colours are given.
     */
    private var gradientStartColor = -1
    private var gradientCenterColor = -1
    /**
     * Tracks whether a centre colour was given, since the default, -1, is itself a valid colour.
     */
    private var hasGradientCenterColor = false
    private var gradientEndColor = -1
    private var gradientType = 0
    private var gradientUseLevel = false
    private var useSelector = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SuperButton)
        // sGravity 0 or any unlisted code centres both ways. Codes 1 and 2 place the text at the
        // start or end, centred vertically; 3 and 4 place it at the top or bottom, centred
        // horizontally.
        gravity = when (ta.getInt(R.styleable.SuperButton_sGravity, 0)) {
            1 -> Gravity.START or Gravity.CENTER_VERTICAL
            2 -> Gravity.END or Gravity.CENTER_VERTICAL
            3 -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            4 -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            else -> Gravity.CENTER
        }
        shapeType = ta.getInt(R.styleable.SuperButton_sShapeType, 0)
        // 0x20000000 is black at alpha 0x20, a faint translucent tint, and is the default for the
        // solid colour and all selector colours.
        solidColor = ta.getColor(R.styleable.SuperButton_sSolidColor, 0x20000000)
        selectorPressedColor = ta.getColor(R.styleable.SuperButton_sSelectorPressedColor, 0x20000000)
        selectorDisableColor = ta.getColor(R.styleable.SuperButton_sSelectorDisableColor, 0x20000000)
        selectorNormalColor = ta.getColor(R.styleable.SuperButton_sSelectorNormalColor, 0x20000000)
        cornersRadius = ta.getDimension(R.styleable.SuperButton_sCornersRadius, 0f)
        cornersTopLeftRadius = ta.getDimension(R.styleable.SuperButton_sCornersTopLeftRadius, 0f)
        cornersTopRightRadius = ta.getDimension(R.styleable.SuperButton_sCornersTopRightRadius, 0f)
        cornersBottomLeftRadius = ta.getDimension(R.styleable.SuperButton_sCornersBottomLeftRadius, 0f)
        cornersBottomRightRadius = ta.getDimension(R.styleable.SuperButton_sCornersBottomRightRadius, 0f)
        strokeWidth = ta.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0)
        strokeColor = ta.getColor(R.styleable.SuperButton_sStrokeColor, 0)
        strokeDashWidth = ta.getDimension(R.styleable.SuperButton_sStrokeDashWidth, 0f)
        strokeDashGap = ta.getDimension(R.styleable.SuperButton_sStrokeDashGap, 0f)
        sizeWidth = ta.getDimensionPixelSize(R.styleable.SuperButton_sSizeWidth, 0)
        sizeHeight = ta.getDimensionPixelSize(R.styleable.SuperButton_sSizeHeight, 0)
        gradientAngle = ta.getInt(R.styleable.SuperButton_sGradientAngle, -1)
        gradientCenterX = ta.getFloat(R.styleable.SuperButton_sGradientCenterX, 0f)
        gradientCenterY = ta.getFloat(R.styleable.SuperButton_sGradientCenterY, 0f)
        gradientRadius = ta.getDimensionPixelSize(R.styleable.SuperButton_sGradientGradientRadius, 0)
        gradientStartColor = ta.getColor(R.styleable.SuperButton_sGradientStartColor, -1)
        gradientCenterColor = ta.getColor(R.styleable.SuperButton_sGradientCenterColor, -1)
        // hasValue tells an explicit white centre apart from an absent one, which getColor's
        // default cannot do.
        hasGradientCenterColor = ta.hasValue(R.styleable.SuperButton_sGradientCenterColor)
        gradientEndColor = ta.getColor(R.styleable.SuperButton_sGradientEndColor, -1)
        gradientType = ta.getInt(R.styleable.SuperButton_sGradientType, 0)
        gradientUseLevel = ta.getBoolean(R.styleable.SuperButton_sGradientUseLevel, false)
        useSelector = ta.getBoolean(R.styleable.SuperButton_sUseSelector, false)
        ta.recycle()
        // Clickable, so the button enters the pressed state that the selector responds to.
        isClickable = true
        // Runs after all attributes are read; later changes need another setUseShape call.
        setUseShape()
    }

    fun setShapeStrokeColor(color: Int): SuperButton = apply { strokeColor = color }
    fun setShapeSolidColor(color: Int): SuperButton = apply { solidColor = color }
    fun setShapeSelectorPressedColor(color: Int): SuperButton = apply { selectorPressedColor = color }
    fun setShapeSelectorDisableColor(color: Int): SuperButton = apply { selectorDisableColor = color }
    fun setShapeSelectorNormalColor(color: Int): SuperButton = apply { selectorNormalColor = color }
    fun setShapeGradientStartColor(color: Int): SuperButton = apply { gradientStartColor = color }
    /**
     * Also marks the centre colour as present; no method clears that mark again.
     */
    fun setShapeGradientCenterColor(color: Int): SuperButton = apply { gradientCenterColor = color; hasGradientCenterColor = true }
    fun setShapeGradientEndColor(color: Int): SuperButton = apply { gradientEndColor = color }
    fun setSolidColor(color: Int): SuperButton = setShapeSolidColor(color)
    fun applyShape() = setUseShape()

    /** Redraws the background from the current values. */
    fun setUseShape() {
        // Entries are matched in order: pressed first, then not enabled (a negative state id means
        // the state is absent), then the empty catch-all that matches everything else.
        background = if (useSelector) StateListDrawable().apply {
            // Each state gets its own drawable, differing only in the colour passed to shape.
            addState(intArrayOf(android.R.attr.state_pressed), shape(selectorPressedColor))
            addState(intArrayOf(-android.R.attr.state_enabled), shape(selectorDisableColor))
            addState(intArrayOf(), shape(selectorNormalColor))
        } else shape(solidColor)
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        // shapeType 1 to 3 pick oval, line and ring; 0 and any other code give a rectangle.
        shape = when (shapeType) {
            1 -> GradientDrawable.OVAL
            2 -> GradientDrawable.LINE
            3 -> GradientDrawable.RING
            else -> GradientDrawable.RECTANGLE
        }
        // In gradient mode the color argument is unused, so every state of a selector gets the
        // same gradient.
        if (gradientAngle != -1) {
            // A gradient angle turns the fill into a gradient (the centre colour is optional).
            colors = if (!hasGradientCenterColor) intArrayOf(gradientStartColor, gradientEndColor)
            else intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor)
            // The angle is normalised to 0..359, then split into 45-degree steps. 0 gives
            // LEFT_RIGHT, 90 gives BOTTOM_TOP and 270 gives TOP_BOTTOM, and -90 also becomes 270.
            orientation = when ((gradientAngle % 360 + 360) % 360 / 45) {
                1 -> GradientDrawable.Orientation.BL_TR
                2 -> GradientDrawable.Orientation.BOTTOM_TOP
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.RIGHT_LEFT
                5 -> GradientDrawable.Orientation.TR_BL
                6 -> GradientDrawable.Orientation.TOP_BOTTOM
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
            // Inside apply these unqualified names are the drawable's own properties, so the
            // button's values must be read through this@SuperButton.
            gradientType = this@SuperButton.gradientType
            val cx = this@SuperButton.gradientCenterX
            val cy = this@SuperButton.gradientCenterY
            // When both coordinates are 0, the drawable keeps its default centre instead of moving
            // it to the top-left corner.
            if (cx != 0f || cy != 0f) setGradientCenter(cx, cy)
            gradientRadius = this@SuperButton.gradientRadius.toFloat()
            useLevel = gradientUseLevel
        } else {
            setColor(color)
        }
        // Corners apply to rectangles only. A non-zero sCornersRadius overrides the four
        // per-corner values, which otherwise form x, y pairs for top-left, top-right, bottom-right
        // and bottom-left.
        if (shapeType == 0) {
            if (cornersRadius != 0f) cornerRadius = cornersRadius
            else cornerRadii = floatArrayOf(
                cornersTopLeftRadius, cornersTopLeftRadius, cornersTopRightRadius, cornersTopRightRadius,
                cornersBottomRightRadius, cornersBottomRightRadius, cornersBottomLeftRadius, cornersBottomLeftRadius
            )
        }
        // A dash width of 0 gives a solid stroke. With a dash width of 4 and a gap of 2, the
        // outline alternates 4 px drawn and 2 px blank.
        setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap)
        // Sets the intrinsic size only when one dimension is positive; an unset dimension is then
        // passed as 0.
        if (sizeWidth > 0 || sizeHeight > 0) setSize(sizeWidth, sizeHeight)
    }
}
