/*
 * Gives the smart refresh layout a background that can be set again from a resource id. The id is
 * stored from XML at construction, and apply sets it as a drawable resolved through the view's
 * context.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xz.common.R

class SkinSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    /**
     * Both style arguments are 0, so only the XML attributes and the theme supply the background
     * id.
     */
    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SkinSmartRefreshLayout, 0, 0
        )
        skinAttrs.loadResourceIds(ta, R.styleable.SkinSmartRefreshLayout)
        ta.recycle()
    }

    override fun apply() {
        skinAttrs.apply {
            // background
            resourceAt(R.styleable.SkinSmartRefreshLayout[R.styleable.SkinSmartRefreshLayout_android_background]).takeIf {
                it > 0
            }?.also { background = ContextCompat.getDrawable(context, it) }
        }
    }

}
