/*
 * Makes the round view's colours settable again from resource ids: background, background press,
 * stroke, stroke press, text press, and gradient start, center and end. At construction the eight
 * ids are copied from the XML attributes into a StyleCache, and the TypedArray is recycled once
 * they are read. Apply then works through them in that order, resolves each positive id to a
 * colour with ContextCompat, and forwards it to the inherited delegate. A stored id that is not
 * positive skips that one setter only; the rest still run.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.round.RoundView

class SkinRoundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundView(context, attrs, defStyleAttr), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SkinRoundView, defStyleAttr, 0
        )
        skinAttrs.loadResourceIds(ta, R.styleable.SkinRoundView)
        ta.recycle()
    }

    /**
     * Example: with rv_backgroundColor and rv_strokeColor set, apply calls
     * delegate.setBackgroundColor and then delegate.setStrokeColor, each with the colour resolved
     * at the moment of the call, and leaves all other colours untouched. Because only ids are
     * stored, repeated calls to apply look up the colour values again each time.
     */
    override fun apply() {
        skinAttrs.apply {
            // background color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_backgroundColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setBackgroundColor)
            }
            // background press color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_backgroundPressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setBackgroundPressColor)
            }
            // stroke color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_strokeColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setStrokeColor)
            }
            // stroke press color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_strokePressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setStrokePressColor)
            }
            // text press color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_textPressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setTextPressColor)
            }
            // gradient start color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_gradientStartColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientStartColor)
            }
            // gradient center color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_gradientCenterColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientCenterColor)
            }
            // gradient end color
            resourceAt(R.styleable.SkinRoundView[R.styleable.SkinRoundView_rv_gradientEndColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientEndColor)
            }
        }
    }

}
