/*
 * Lets an AppCompatImageView reload its image and background from resource ids recorded at
 * inflation. The init block stores the SkinAppCompatImageView attributes in a StyleCache. apply()
 * loads each positive id as a drawable through the current context.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

class SkinAppCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinAppCompatImageView
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        // The source and the background are handled independently, so a missing id leaves only
        // that one drawable as it was.
        var resId = skinHelper.resourceAt(R.styleable.SkinAppCompatImageView[R.styleable.SkinAppCompatImageView_android_src])
        if (resId > 0) {
            setImageDrawable(ContextCompat.getDrawable(getContext(), resId))
        }

        resId = skinHelper.resourceAt(R.styleable.SkinAppCompatImageView[R.styleable.SkinAppCompatImageView_android_background])
        if (resId > 0) {
            setBackground(ContextCompat.getDrawable(getContext(), resId))
        }
    }
}
