package com.xz.common.view.viewpager

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * RtlViewPager that can be locked (setIsScrollable(false)) and that leaves a horizontal drag to
 * a child whose class name is in the intercept list (e.g. a chart), so the page does not turn
 * under it.
 */
open class InterceptRtlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RtlViewPager(context, attrs) {

    private var isScrollable = true
    private val interceptViewClassNames = ArrayList<String>()
    private val hitRect = Rect()
    private var touchOnInterceptView = false

    fun setIsScrollable(scrollable: Boolean) {
        isScrollable = scrollable
    }

    fun setInterceptViewClassNameList(names: List<String>) {
        interceptViewClassNames.clear()
        interceptViewClassNames.addAll(names)
    }

    fun setInterceptViewClassNameList(vararg names: String) = setInterceptViewClassNameList(names.toList())

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollable) return false
        // A gesture that starts on an intercept view stays with it until it ends.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) touchOnInterceptView = hitsInterceptView(this, ev.rawX.toInt(), ev.rawY.toInt())
        return !touchOnInterceptView && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollable && super.onTouchEvent(ev)

    private fun hitsInterceptView(view: View, x: Int, y: Int): Boolean {
        if (view !== this && view.isShown && view.javaClass.name in interceptViewClassNames) {
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            hitRect.set(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height)
            if (hitRect.contains(x, y)) return true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (hitsInterceptView(view.getChildAt(i), x, y)) return true
        return false
    }
}
