/*
 * Edits a list of device configuration values. Each row's input gets a listener, cached by binding
 * position, that writes typed text back into that item's configValue. The name label gets a
 * one-shot pre-draw listener that sets its top margin from its line count.
 */
package com.bravovel.ui.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.DeviceConfigItem
import com.xz.common.view.edittext.WatchEditText
import com.xz.common.view.edittext.WatchEditText.WatchListener
import util.dpToPx

/**
 * 基本参数适配器
 */
class DeviceBasicParamsAdapter : BaseQuickAdapter<DeviceConfigItem, BaseViewHolder>(R.layout.item_device_basic_params) {

    /**
     * Holds one ConfigValueWatcher per position, created on the first bind there and reused
     * afterwards.
     */
    private val watchers = HashMap<Int, WatchListener>()

    override fun convert(holder: BaseViewHolder, item: DeviceConfigItem) {
        holder.getView<AppCompatTextView>(R.id.tv_name).apply {
            // A new listener is added on every bind, and each one removes itself after its first
            // pre-draw pass.
            viewTreeObserver.addOnPreDrawListener(MarginPreDrawListener(this, this))
        }
        val position = holder.bindingAdapterPosition
        holder.getView<WatchEditText>(R.id.et_input).apply {
            val watcher = watchers[position] ?: ConfigValueWatcher(position, this@DeviceBasicParamsAdapter).also { watchers[position] = it }
            this.watchListener = watcher
        }
        holder.setText(R.id.tv_name, item.configName)
            .setText(R.id.et_input, item.configValue)
            .setText(R.id.tv_value_unit, item.unitDesc)
    }


    class ConfigValueWatcher(
        private val position: Int,
        private val adapter: DeviceBasicParamsAdapter
    ) : WatchListener {
        override fun onTextChanged2(text: String) {
            // Out-of-range positions, such as those left after rows are removed, are ignored.
            if (position in 0..<adapter.data.size) {
                adapter.data[position].configValue = text
            }
        }
    }

    class MarginPreDrawListener(private val view: AppCompatTextView, private val view1: AppCompatTextView) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // A single-line name gets 13.5dp of top margin and a wrapped one gets 3.5dp. Returning
            // false cancels this frame, so the new margin is laid out before anything draws.
            layoutParams.topMargin = if (view.lineCount == 1) dpToPx(13.5f) else dpToPx(3.5f)
            view.layoutParams = layoutParams
            view1.viewTreeObserver.removeOnPreDrawListener(this)
            return false
        }
    }
}
