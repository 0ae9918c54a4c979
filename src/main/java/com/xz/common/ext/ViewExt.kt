/*
 * Provides Kotlin extensions for text watching, debounced clicks, RecyclerView change animation
 * and compound drawables on Android views. addTextChanged wraps three lambdas in one TextWatcher,
 * each defaulting to a shared no-op, so callers pass only the callbacks they need by name.
 * addTextLengthListener reports just the text length after each change.
 */
package com.xz.common.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils

/**
 * Shared no-op defaults: each is a single lambda object reused by every addTextChanged call that
 * omits that callback.
 */
val beforeTextChangedDefault: (CharSequence, Int, Int, Int) -> Unit = { _: CharSequence, _: Int, _: Int, _: Int ->

}

val onTextChangedDefault: (CharSequence, Int, Int, Int) -> Unit = { _: CharSequence, _: Int, _: Int, _: Int ->

}

val afterTextChangedDefault: (Editable?) -> Unit = { _: Editable? -> }

/**
 * 监听文本的改变
 */
fun TextView.addTextChanged(
    beforeTextChanged: (CharSequence, Int, Int, Int) -> Unit = beforeTextChangedDefault,
    onTextChanged: (CharSequence, Int, Int, Int) -> Unit = onTextChangedDefault,
    afterTextChanged: (Editable?) -> Unit = afterTextChangedDefault
) {
    addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                afterTextChanged.invoke(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeTextChanged.invoke(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChanged.invoke(s, start, before, count)
            }
        }
    )
}

/**
 * 仅仅监听 文本的输入长度
 */

fun TextView.addTextLengthListener(unit: (Int) -> Unit) {

    addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as length 0.
                unit.invoke(s?.length ?: 0)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        }
    )
}

/**
 * 防止重复点击
 */
fun View.setOnClickListenerWithDebounce(onClick: (View) -> Unit) = run {
    // 800 ms is the debounce window handed to ClickUtils; onDebouncingClick forwards the clicked
    // view to onClick.
    val listener = object : ClickUtils.OnDebouncingClickListener(800L) {
        override fun onDebouncingClick(v: View) = onClick(v)
    }
    setOnClickListener(listener)
}


/**
 * 禁用item更新动画
 *
 */
fun RecyclerView.disableChangeAnimation() {
    val defaultItemAnimator = DefaultItemAnimator().apply {
        // With change animations off, notifyItemChanged updates items in place instead of
        // cross-fading old and new views.
        supportsChangeAnimations = false
    }
    // Replacing the animator discards any animator set earlier; setHasFixedSize(true) lets
    // RecyclerView skip re-measuring itself when adapter contents change, so use this only where
    // its size does not depend on the items.
    itemAnimator = defaultItemAnimator
    // 是否启用一些更新性能优化
    setHasFixedSize(true)
}


/**
 * android drawable end 设置
 */
fun TextView.setEndDrawable(@DrawableRes res: Int) {
    // Relative variants place start and end by layout direction, so in right-to-left layouts they
    // flip sides.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
}

/**
 * android drawable top设置
 */
fun TextView.setTopDrawable(@DrawableRes res: Int) {
    // Top is the same in either layout direction, so the absolute variant is used here.
    setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}


/**
 * android drawable start设置
 */
fun TextView.setStartDrawable(@DrawableRes res: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
}
