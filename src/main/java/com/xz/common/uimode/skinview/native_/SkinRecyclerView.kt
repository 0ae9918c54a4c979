/*
 * Lets a RecyclerView reload its background from the resource id recorded at inflation. init
 * stores the SkinRecyclerView attributes in a StyleCache, and apply() resolves that id again
 * through the current context.
 */
package com.xz.common.uimode.skinview.native_

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.style.Applier
import app.style.StyleCache
import com.xz.common.R

class SkinRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr), Applier {
    private val skinHelper = StyleCache()

    init {
        val attr: IntArray = R.styleable.SkinRecyclerView
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0)
        skinHelper.loadResourceIds(typedArray, attr)
        typedArray.recycle()
    }

    override fun apply() {
        val resId =
            skinHelper.resourceAt(R.styleable.SkinRecyclerView[R.styleable.SkinRecyclerView_android_background])
        // Only the list's own background changes; item views are not touched, and a non-positive
        // id leaves the background as it is.
        if (resId > 0) {
            setBackground(ContextCompat.getDrawable(getContext(), resId))
        }
    }
}
