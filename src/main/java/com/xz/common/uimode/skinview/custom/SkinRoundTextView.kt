/*
 * Makes the round text view's background, stroke, text-press and gradient colours settable again
 * from resource ids. The constructor copies eight colour ids from XML into a StyleCache. Apply
 * resolves each id to a colour through the view's context and passes it to the matching setter on
 * the inherited delegate. The order is background, background press, stroke, stroke press, text
 * press, then the three gradient stops. Ids that are not positive are skipped, so those colours
 * keep their current values.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.round.RoundTextView

class SkinRoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundTextView(context, attrs, defStyleAttr), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    init {
        // With the default defStyleAttr of 0, no default style from the theme is read, and values
        // come from the XML and the theme alone.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SkinRoundTextView, defStyleAttr, 0)
        skinAttrs.loadResourceIds(ta, R.styleable.SkinRoundTextView)
        ta.recycle()
    }

    /**
     * Example: when the layout sets only rv_textPressColor and rv_gradientEndColor, apply runs
     * exactly two getColor calls and calls setTextPressColor before setGradientEndColor. The other
     * six delegate setters are not called. Running apply again repeats the lookups, so a changed
     * resource value takes effect.
     */
    override fun apply() {
        skinAttrs.apply {
            // background color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_backgroundColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setBackgroundColor)
            }
            // background press color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_backgroundPressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setBackgroundPressColor)
            }
            // stroke color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_strokeColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setStrokeColor)
            }
            // stroke press color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_strokePressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setStrokePressColor)
            }
            // text press color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_textPressColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setTextPressColor)
            }
            // gradient start color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_gradientStartColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientStartColor)
            }
            // gradient center color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_gradientCenterColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientCenterColor)
            }
            // gradient end color
            resourceAt(R.styleable.SkinRoundTextView[R.styleable.SkinRoundTextView_rv_gradientEndColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(delegate::setGradientEndColor)
            }
        }
    }

}
