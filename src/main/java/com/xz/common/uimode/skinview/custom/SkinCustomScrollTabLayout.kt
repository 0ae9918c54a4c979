/*
 * Makes the selected and unselected tab text colours of the scroll tab layout settable again from
 * resource ids. Ids are stored from XML at construction, and apply resolves each positive id to a
 * colour and passes it to the matching setter.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.tablayout.CustomScrollTabLayout

class SkinCustomScrollTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomScrollTabLayout(context, attrs, defStyleAttr), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    init {
        // The defStyleAttr given to the constructor also serves as the default style here, so a
        // style from the theme can supply the colours when the XML leaves them out.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SkinCustomScrollTabLayout, defStyleAttr, 0
        )
        skinAttrs.loadResourceIds(ta, R.styleable.SkinCustomScrollTabLayout)
        ta.recycle()
    }

    override fun apply() {
        skinAttrs.apply {
            // text select color
            resourceAt(R.styleable.SkinCustomScrollTabLayout[R.styleable.SkinCustomScrollTabLayout_tl_textSelectColor]).takeIf { it > 0 }
                ?.also { setTextSelectColor(ContextCompat.getColor(context, it)) }
            // text unselect color
            resourceAt(R.styleable.SkinCustomScrollTabLayout[R.styleable.SkinCustomScrollTabLayout_tl_textUnselectColor]).takeIf { it > 0 }
                ?.also { setTextUnselectColor(ContextCompat.getColor(context, it)) }

            // Called after both colour setters, even when neither id was positive.
            updateTabStyles()
        }
    }

}
