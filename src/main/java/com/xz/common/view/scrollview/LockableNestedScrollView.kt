/*
 * A NestedScrollView whose scrolling can be switched off at runtime through scrollingEnabled,
 * which both touch entry points check before delegating to the parent class.
 */
package com.xz.common.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 自定义滚动控件
 *
 */
class LockableNestedScrollView : NestedScrollView {
    //是否允许上下滚动
    var scrollingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, the view never intercepts, so child views still receive the touch
        // stream.
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, this returns false without calling super, so the view neither scrolls
        // nor consumes the touch.
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}
