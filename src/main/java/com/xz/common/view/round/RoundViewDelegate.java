/*
 * Builds a view's background from styled attributes and applies it to the view it was given. The
 * constructor only reads values. The first background appears when the host view's onLayout calls
 * onLayout, and every setter rebuilds it through setBgSelector. setDrawable fills one
 * GradientDrawable, setBgSelector wraps it in a ripple or a pressed-state list, and
 * squareMeasureSpec serves the host's onMeasure.
 */
package com.xz.common.view.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.xz.common.R;

/**
 * Draws the rounded background of the round views from their rv_* attributes: fill or gradient,
 * stroke, corner radii (or half the height), pressed colours, ripple and pressed text colour.
 * Every setter redraws at once. All round views read the RoundTextView attribute set, which holds
 * every rv_* attribute.
 */
public class RoundViewDelegate {
    private final View view;
    /**
     * Both drawables are reused on every rebuild rather than created anew.
     */
    private final GradientDrawable gdBackground = new GradientDrawable();
    private final GradientDrawable gdBackgroundPress = new GradientDrawable();
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;
    private boolean isRippleEnable;
    private int gradientStartColor;
    private int gradientCenterColor;
    private int gradientEndColor;
    private int gradientAngle;
    private int gradientType;
    private float gradientCenterX;
    private float gradientCenterY;
    private float gradientRadius;
    private boolean gradientUseLevel;
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects.
     */
    private final float[] radiusArr = new float[8];

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0);
        // Integer.MAX_VALUE marks a press colour as unset; setBgSelector then falls back to the
        // normal fill or stroke colour.
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, 0);
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);
        textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);
        // Ripple is on unless turned off. While it is on, the press colour tints a ripple instead
        // of filling a pressed state.
        isRippleEnable = ta.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, true);
        gradientStartColor = ta.getColor(R.styleable.RoundTextView_rv_gradientStartColor, 0);
        gradientCenterColor = ta.getColor(R.styleable.RoundTextView_rv_gradientCenterColor, 0);
        gradientEndColor = ta.getColor(R.styleable.RoundTextView_rv_gradientEndColor, 0);
        gradientAngle = ta.getInt(R.styleable.RoundTextView_rv_gradientAngle, 0);
        gradientType = ta.getInt(R.styleable.RoundTextView_rv_gradientType, 0);
        gradientCenterX = ta.getFloat(R.styleable.RoundTextView_rv_gradientCenterX, 0.5f);
        gradientCenterY = ta.getFloat(R.styleable.RoundTextView_rv_gradientCenterY, 0.5f);
        gradientRadius = ta.getDimension(R.styleable.RoundTextView_rv_gradientGradientRadius, 0f);
        gradientUseLevel = ta.getBoolean(R.styleable.RoundTextView_rv_gradientUseLevel, false);
        ta.recycle();
    }

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; setBgSelector(); }

    /** The fill colour under another name; the same value as backgroundColor. */
    public int getSolidColor() { return backgroundColor; }
    /**
     * Delegates to setBackgroundColor, so it also rebuilds.
     */
    public void setSolidColor(int solidColor) { setBackgroundColor(solidColor); }

    public int getBackgroundPressColor() { return backgroundPressColor; }
    public void setBackgroundPressColor(int backgroundPressColor) { this.backgroundPressColor = backgroundPressColor; setBgSelector(); }

    public int getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(int cornerRadius) { this.cornerRadius = cornerRadius; setBgSelector(); }

    public int getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; setBgSelector(); }

    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; setBgSelector(); }

    public int getStrokePressColor() { return strokePressColor; }
    public void setStrokePressColor(int strokePressColor) { this.strokePressColor = strokePressColor; setBgSelector(); }

    public int getTextPressColor() { return textPressColor; }
    /**
     * setBgSelector applies the text colour only when the host is a TextView.
     */
    public void setTextPressColor(int textPressColor) { this.textPressColor = textPressColor; setBgSelector(); }

    /**
     * A non-zero start or end colour switches setDrawable to gradient mode.
     */
    public void setGradientStartColor(int color) { this.gradientStartColor = color; setBgSelector(); }
    public void setGradientCenterColor(int color) { this.gradientCenterColor = color; setBgSelector(); }
    public void setGradientEndColor(int color) { this.gradientEndColor = color; setBgSelector(); }

    public boolean isRadiusHalfHeight() { return isRadiusHalfHeight; }
    /**
     * The new flag reaches the radius only at the next onLayout, which recomputes cornerRadius
     * from the height.
     */
    public void setIsRadiusHalfHeight(boolean isRadiusHalfHeight) { this.isRadiusHalfHeight = isRadiusHalfHeight; setBgSelector(); }

    public boolean isWidthHeightEqual() { return isWidthHeightEqual; }
    /**
     * Redraws but does not remeasure; the square size applies from the next onMeasure.
     */
    public void setIsWidthHeightEqual(boolean isWidthHeightEqual) { this.isWidthHeightEqual = isWidthHeightEqual; setBgSelector(); }

    private void setDrawable(GradientDrawable gd, int color, int strokeColor) {
        // A gradient is used when either end colour is non-zero, so fully transparent 0 counts as
        // unset. In gradient mode the color argument goes unused.
        if (gradientStartColor != 0 || gradientEndColor != 0) {
            // A gradient replaces the plain fill: start, optional center, end.
            gd.setColors(gradientCenterColor != 0
                    ? new int[]{gradientStartColor, gradientCenterColor, gradientEndColor}
                    : new int[]{gradientStartColor, gradientEndColor});
            // The type, centre, radius and level values pass straight to GradientDrawable. The
            // centre is a fraction of the bounds, 0.5 by default here.
            gd.setGradientType(gradientType);
            gd.setOrientation(orientation(gradientAngle));
            gd.setGradientCenter(gradientCenterX, gradientCenterY);
            gd.setGradientRadius(gradientRadius);
            gd.setUseLevel(gradientUseLevel);
        } else {
            gd.setColor(color);
        }
        // Any positive corner radius switches to per-corner mode, where unset corners stay square
        // and cornerRadius is ignored. For example, TL = 8 alone rounds only the top-left corner.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            radiusArr[0] = radiusArr[1] = cornerRadiusTL;
            radiusArr[2] = radiusArr[3] = cornerRadiusTR;
            radiusArr[4] = radiusArr[5] = cornerRadiusBR;
            radiusArr[6] = radiusArr[7] = cornerRadiusBL;
            gd.setCornerRadii(radiusArr);
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        gd.setStroke(strokeWidth, strokeColor);
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        // Normalises the angle to 0..359, negatives included, and picks one of eight 45-degree
        // steps counterclockwise from left-to-right. 90 gives BOTTOM_TOP, -45 becomes 315 and
        // gives TL_BR, and 30 rounds down to LEFT_RIGHT.
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** Rebuilds the background (and the pressed text colour of a TextView) from the current values. */
    public void setBgSelector() {
        // A fresh list is built on each call but is used only in the non-ripple branch.
        StateListDrawable bg = new StateListDrawable();
        setDrawable(gdBackground, backgroundColor, strokeColor);
        if (isRippleEnable) {
            // Without a press colour the ripple uses the fill colour. The stroke press colour is
            // not used on this path.
            int pressColor = backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor;
            // With a null mask, the ripple is clipped to the rounded content drawable.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(pressColor), gdBackground, null));
        } else {
            // A pressed state is added only when some press colour is set. It goes before the
            // empty state, because a StateListDrawable shows the first entry whose states match.
            if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
                // Each unset press colour falls back to its normal colour, so setting only
                // strokePressColor changes just the outline when pressed.
                setDrawable(gdBackgroundPress,
                        backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                        strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);
                bg.addState(new int[]{android.R.attr.state_pressed}, gdBackgroundPress);
            }
            bg.addState(new int[]{}, gdBackground);
            view.setBackground(bg);
        }
        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            // Only the pressed and default colours survive, and any other states of the old list
            // collapse to its default. The new list's default is that same colour, so repeated
            // rebuilds keep the original normal colour.
            ColorStateList textColors = ((TextView) view).getTextColors();
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                    new int[]{textPressColor, textColors.getDefaultColor()}));
        }
    }

    /** Called from the view's onLayout: a half-height radius follows the laid-out height. */
    public void onLayout() {
        if (isRadiusHalfHeight) {
            // Integer division: a height of 45 gives a radius of 22.
            cornerRadius = view.getHeight() / 2;
        }
        // Rebuilds on every layout pass, even when the radius is fixed.
        setBgSelector();
    }

    /** Called from the view's onMeasure: returns a square spec when width and height must be equal, else null. */
    public int[] squareMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the size from the last layout, so the first measure, with width and height still 0,
        // returns null.
        if (!isWidthHeightEqual || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        // Only enlarges: 120 x 80 becomes 120 x 120.
        int max = Math.max(view.getWidth(), view.getHeight());
        int spec = View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        return new int[]{spec, spec};
    }
}
