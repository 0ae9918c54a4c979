/*
 * Edits trigger conditions and their effects row by row. Each bind looks up the matching device
 * control to decide whether the effect is a Bit on/off value or a free value. It then shows either
 * a fixed status label or an input box, for both the trigger result and the effect value. Edits
 * flow back into the adapter's data through WatchListeners cached per adapter position in two
 * maps; remove and setList prune these maps, so a fresh list starts with new listeners.
 * setDeviceControls must be called before rows bind for the Bit lookup to apply.
 */
package com.bravovel.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import constant.ApiField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.ConditionTriggerItem
import com.bravovel.entity.DeviceControlItem
import com.xz.common.ext.setEndDrawable
import com.xz.common.view.edittext.WatchEditText
import com.xz.common.view.edittext.WatchEditText.WatchListener

/**
 * 条件触发与影响设置适配器
 */
class ConditionEffectSetAdapter(private val statusMode: Boolean, private val openText: String, private val closeText: String) : BaseQuickAdapter<ConditionTriggerItem, BaseViewHolder>(R.layout.item_condition_effect_set) {
    /**
     * These controls are searched by id during bind, and a null list or no match treats the row as
     * a non-Bit value. Setting the list triggers no refresh, so only rows bound afterwards see it.
     */
    private var deviceControls: ArrayList<DeviceControlItem>? = null

    /**
     * Each map keeps one listener per row position, reused on rebind so a position keeps the
     * listener created for it first.
     */
    private val resultWatchers = HashMap<Int, WatchListener>()
    private val valueWatchers = HashMap<Int, WatchListener>()

    /**
     * Drops the cached listeners for that position before the library removes the row.
     */
    override fun remove(position: Int) {
        resultWatchers.remove(position)
        valueWatchers.remove(position)
        super.remove(position)
    }

    override fun setList(list: Collection<ConditionTriggerItem>?) {
        resultWatchers.clear()
        valueWatchers.clear()
        super.setList(list)
    }

    fun setDeviceControls(deviceControls: ArrayList<DeviceControlItem>?) {
        this.deviceControls = deviceControls
    }

    override fun convert(holder: BaseViewHolder, item: ConditionTriggerItem) {
        var isBit = false
        var openStatusDesc = ""
        var closeStatusDesc = ""
        deviceControls?.find { it.deviceControlId == item.triggerConditionDeviceControlId }?.let {
            isBit = it.dataType == "Bit"
            openStatusDesc = it.openStatusDesc
            closeStatusDesc = it.closeStatusDesc
        }

        /*----------- 触发条件部分 -----------*/
        holder.setText(R.id.tv_effect_label, if (statusMode) R.string.effect_status else R.string.effect_value)
        // 逻辑状态相关View
        holder.getView<AppCompatTextView>(R.id.tv_effect_status_name).apply {
            // The status label goes INVISIBLE in value mode and keeps its space, whereas the input
            // box below goes GONE in status mode.
            visibility = if (statusMode) View.VISIBLE else View.INVISIBLE
            if (statusMode) {
                // Only "1" shows openText; any other value, empty included, shows closeText.
                text = if (item.targetResultValue == "1") openText else closeText
            }
        }
        // 输入框相关View
        holder.getView<WatchEditText>(R.id.et_input).apply {
            visibility = if (statusMode) View.GONE else View.VISIBLE
            if (!statusMode) {
                val position = holder.adapterPosition
                // The listener copies typed text into both targetResult and targetResultValue of
                // the row at the captured position, keeping the item in step with the screen.
                val watcher = resultWatchers[position] ?: object : WatchListener {
                    override fun onTextChanged2(text: String) {
                        val dataSize = data.size
                        // The position is fixed when the watcher is created and can be out of
                        // range once rows are removed, so writes are skipped then.
                        if (position in 0..<dataSize) {
                            data[position].targetResult = text
                            data[position].targetResultValue = text
                        }
                    }
                }.also {
                    resultWatchers[position] = it
                }
                this.watchListener = watcher
                this.setText(item.targetResultValue)
            }
        }
        // 公共View
        holder.setText(R.id.tv_cycle_period, item.cyclePeriod)
            .getView<AppCompatCheckBox>(R.id.cb_check).let {
                it.isChecked = item.status == 1
            }

        /*----------- 影响效果部分 -----------*/
        holder.setText(R.id.tv_effect_device_name, item.triggerConditionDeviceName)
        // A Bit effect allows only the first operator and a 0/1 result, so the item itself is
        // rewritten during bind. For example, any other operator becomes OPERATOR_VALUE_LIST[0],
        // and a result of "5" or "" becomes "1".
        if (isBit) {
            if (item.operator != ApiField.OPERATOR_VALUE_LIST[0]) {
                item.operator = ApiField.OPERATOR_VALUE_LIST[0]
            }
            if (item.triggerConditionResult != "1" && item.triggerConditionResult != "0") {
                item.triggerConditionResult = "1"
            }
        }
        // 操作符相关View
        holder.getView<AppCompatTextView>(R.id.tv_operation).apply {
            // item.operator must be one of OPERATOR_VALUE_LIST, because its index there picks the
            // display name from OPERATOR_NAME_LIST.
            text = ApiField.OPERATOR_NAME_LIST[ApiField.OPERATOR_VALUE_LIST.indexOf(item.operator)]
            setEndDrawable(if (isBit) 0 else R.drawable.ic_arrow_down)
            // Bit rows lose the dropdown arrow and stop taking clicks, so the operator stays
            // fixed.
            isClickable = !isBit
        }
        // 输入框相关View
        holder.getView<WatchEditText>(R.id.et_input_result).apply {
            visibility = if (isBit) View.INVISIBLE else View.VISIBLE
            if (!isBit) {
                val position = holder.adapterPosition
                // This uses the same caching as the result input, but this listener writes only
                // triggerConditionResult.
                val watcher = valueWatchers[position] ?: object : WatchListener {
                    override fun onTextChanged2(text: String) {
                        val dataSize = data.size
                        if (position in 0..<dataSize) {
                            data[position].triggerConditionResult = text
                        }
                    }
                }.also {
                    valueWatchers[position] = it
                }
                this.watchListener = watcher
                this.setText(item.triggerConditionResult)
            }
        }
        // 逻辑状态相关View
        holder.getView<AppCompatTextView>(R.id.tv_result_status).apply {
            visibility = if (isBit) View.VISIBLE else View.GONE
            if (isBit) {
                // Bit rows show the matched control's own wording: "1" maps to openStatusDesc, and
                // the only other value left after the rewrite above, "0", maps to closeStatusDesc.
                text = if (item.triggerConditionResult == "1") openStatusDesc else closeStatusDesc
            }
        }
    }
}
