/*
 * Edit text that shows a clear icon at its end while it holds text and is enabled, and empties
 * itself when that icon is tapped. Text changes drive the icon through setClearIconVisible and are
 * passed on to mOnTextChangedListener. Taps are checked in onTouchEvent against the end drawable's
 * bounds, and clearing goes back through onTextChanged, which hides the icon again.
 */
package com.xz.common.view.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.xz.common.R
import util.ColorUtils

class ClearableEditText : AppCompatEditText {

    /**
     * Set from the clet_clearSrc attribute or by a host view; it is not shown until the next text
     * change calls setClearIconVisible.
     */
    var mClearDrawable: Drawable? = null
    var mOnTextChangedListener: OnTextChangedListener? = null

    interface OnTextChangedListener {
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

    /**
     * 设置是否显示清空图标
     * @param isVisible 是否显示
     */
    private fun setClearIconVisible(isVisible: Boolean) {
        // Replaces only slot 2 (the end side) of the relative compound drawables and keeps start,
        // top and bottom; intrinsic bounds give the drawable the width that the touch test reads.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            if (isEnabled && isVisible) mClearDrawable else null,
            compoundDrawablesRelative[3]
        )
    }

    /**
     * 初始化方法，处理自定义属性
     * @param context 上下文
     * @param attrs 属性集合
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // 获取自定义属性集合
            val a = context.obtainStyledAttributes(it, R.styleable.ClearableEditText)
            mClearDrawable = a.getDrawable(R.styleable.ClearableEditText_clet_clearSrc)
            a.recycle()
        }
        compoundDrawablePadding = ColorUtils.dp2px(8)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setClearIconVisible(text.isNotEmpty())
        mOnTextChangedListener?.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawable = compoundDrawablesRelative[2]
            if (drawable != null) {
                // 点击末端图标区域时清空文本（区分从左到右和从右到左布局）
                val direction = ViewCompat.getLayoutDirection(this)
                // Example in LTR with width 300, paddingEnd 20 and an icon 24 wide: taps with x
                // from 256 to 280 clear. In RTL the end is on the left, so x from 20 to 44 clears.
                if (direction == ViewCompat.LAYOUT_DIRECTION_LTR && event.x <= width - paddingEnd
                    && event.x >= width - paddingEnd - drawable.bounds.width()
                ) {
                    setText("")
                } else if (direction == ViewCompat.LAYOUT_DIRECTION_RTL && event.x <= paddingEnd + drawable.bounds.width()
                    && event.x >= paddingEnd
                ) {
                    setText("")
                }
            }
        }
        // Super still runs after clearing, so focus and cursor handling go on as for any other
        // tap.
        return super.onTouchEvent(event)
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }
}
