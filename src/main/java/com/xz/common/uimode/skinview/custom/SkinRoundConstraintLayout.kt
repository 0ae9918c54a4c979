/*
 * Makes the background, stroke and gradient colours of the round constraint layout settable again
 * from resource ids. Construction copies seven colour ids from the XML into a StyleCache. Apply
 * resolves each id against the view's context and hands the colour to the matching setter on the
 * inherited delegate. Attributes are handled one at a time in a fixed order: background,
 * background press, stroke, stroke press, then gradient start, center and end. Any attribute whose
 * stored id is not positive is skipped, and that colour stays as it was.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.round.RoundConstraintLayout

class SkinRoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SkinRoundConstraintLayout, defStyleAttr, 0
        )
        // The array has to be read here before the recycle below; reversing the two lines would
        // pass the cache a recycled array.
        skinAttrs.loadResourceIds(ta, R.styleable.SkinRoundConstraintLayout)
        ta.recycle()
    }

    /**
     * Example: when only rv_strokeColor is set in the layout, apply makes one getColor call and
     * one delegate.setStrokeColor call, and the other six setters never run. Because ids are
     * stored rather than colours, each later apply call resolves every id again against the
     * resources current at that moment.
     */
    override fun apply() {
        skinAttrs.apply {
            // background color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_backgroundColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setBackgroundColor)
            }
            // background press color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_backgroundPressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setBackgroundPressColor)
            }
            // stroke color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_strokeColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setStrokeColor)
            }
            // stroke press color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_strokePressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setStrokePressColor)
            }
            // gradient start color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_gradientStartColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientStartColor)
            }
            // gradient center color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_gradientCenterColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientCenterColor)
            }
            // gradient end color
            resourceAt(R.styleable.SkinRoundConstraintLayout[R.styleable.SkinRoundConstraintLayout_rv_gradientEndColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientEndColor)
            }
        }
    }

}
