/*
 * Wraps the autofit text view so that its background and text colour can be set again from
 * resource ids. The constructor stores the ids from the XML into a StyleCache, and apply later
 * resolves each stored id against the view's context and applies it.
 */
package com.xz.common.uimode.skinview.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R
import com.xz.common.view.autofit.AutofitTextView

class SkinAutofitTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AutofitTextView(context, attrs, defStyleAttr), Applier {

    private val skinAttrs: StyleCache = StyleCache()

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SkinAutofitTextView, defStyleAttr, 0
        )
        skinAttrs.loadResourceIds(ta, R.styleable.SkinAutofitTextView)
        // Recycled only after loadResourceIds has read the array, because a recycled TypedArray
        // cannot be read.
        ta.recycle()
    }

    /**
     * Indexing the styleable array turns the generated index into the attribute id that resourceAt
     * takes. Only positive ids are applied, so an attribute with no positive stored id leaves the
     * current value in place.
     */
    override fun apply() {
        skinAttrs.apply {
            // background
            resourceAt(R.styleable.SkinAutofitTextView[R.styleable.SkinAutofitTextView_android_background]).takeIf {
                it > 0
            }?.also { setBackgroundDrawable(ContextCompat.getDrawable(context, it)) }
            // text color
            resourceAt(R.styleable.SkinAutofitTextView[R.styleable.SkinAutofitTextView_android_textColor]).takeIf {
                it > 0
            }?.also {
                ContextCompat.getColor(context, it).also(::setTextColor)
            }
        }
    }

}
