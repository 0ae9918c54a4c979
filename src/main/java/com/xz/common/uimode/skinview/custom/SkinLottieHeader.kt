/*
 * Lets the animation of the Lottie refresh header be swapped by resource id. The srlLottieRes id
 * is stored from XML at construction, and apply passes any positive id to lottieView.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.refresh.LottieHeader

class SkinLottieHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LottieHeader(context, attrs), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    init {
        // Both style arguments are 0, so values come only from the XML attributes and the theme.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SkinLottieHeader, 0, 0
        )
        skinAttrs.loadResourceIds(ta, R.styleable.SkinLottieHeader)
        ta.recycle()
    }

    override fun apply() {
        skinAttrs.apply {
            // lottie res
            resourceAt(R.styleable.SkinLottieHeader[R.styleable.SkinLottieHeader_srlLottieRes]).takeIf {
                it > 0
            }?.also { lottieView.setAnimation(it) }
        }
    }

}
