/*
 * Edits alarm rules in place: each row shows a rule's name, frequency, switch, target control,
 * operator and target value, and typing in the name or value field writes straight back into the
 * item in data. The target control is looked up in deviceControlList, and a "Bit" control turns
 * the operator and value into fixed fields showing the control's open or close text. Text
 * listeners are kept in two maps keyed by adapter position, which remove and setList prune or
 * clear. frequencyList must be set before the first bind.
 */
package com.bravovel.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.DeviceControlItem
import com.bravovel.entity.MonitorAlarmSetItem
import com.xz.common.ext.setEndDrawable
import com.xz.common.view.edittext.WatchEditText
import constant.ApiField

class MonitorAlarmSetAdapter :
    BaseQuickAdapter<MonitorAlarmSetItem, BaseViewHolder>(R.layout.item_alarm_set) {

    /**
     * Display names parallel to ApiField.FREQUENCY_VALUE_LIST: the name shown is the one at the
     * index of the item's frequency in that list.
     */
    lateinit var frequencyList: ArrayList<String>
    /**
     * When this is null or lacks the item's control, the row is treated as non-Bit with an empty
     * control name.
     */
    var deviceControlList: ArrayList<DeviceControlItem>? = null

    // Text listeners cached per adapter position so rebinding reuses them
    private val nameWatchers = hashMapOf<Int, WatchEditText.WatchListener?>()
    private val valueWatchers = hashMapOf<Int, WatchEditText.WatchListener?>()

    /**
     * Drops the cached listeners for that position before the row itself is removed.
     */
    override fun remove(position: Int) {
        nameWatchers.remove(position)
        valueWatchers.remove(position)
        super.remove(position)
    }

    /**
     * A new list starts with no cached listeners.
     */
    override fun setList(collection: Collection<MonitorAlarmSetItem>?) {
        nameWatchers.clear()
        valueWatchers.clear()
        super.setList(collection)
    }

    override fun convert(holder: BaseViewHolder, item: MonitorAlarmSetItem) {
        val control = deviceControlList?.find {
            it.deviceControlId == item.targetDeviceControlId
        }
        var bit = false
        var deviceName = ""
        var open = ""
        var close = ""
        if (control != null) {
            bit = control.dataType == "Bit"
            deviceName = control.deviceControlName
            open = control.openStatusDesc
            close = control.closeStatusDesc
        }

        holder.setText(R.id.nameEt, item.name)
        holder.setText(
            R.id.frequencyTv,
            frequencyList[ApiField.FREQUENCY_VALUE_LIST.indexOf(item.frequency)]
        )
        holder.getView<AppCompatCheckBox>(R.id.switchCb).isChecked = item.status == 1
        holder.setText(R.id.controlTv, if (item.targetDeviceControlId == 0) "" else deviceName)
        // For Bit controls the item itself is changed while binding: the operator is forced to the
        // first entry, and any value other than "1" or "0" becomes "1".
        if (bit) {
            if (item.operator != ApiField.OPERATOR_VALUE_LIST[0]) {
                item.operator = ApiField.OPERATOR_VALUE_LIST[0]
            }
            if (item.targetValue != "1" && item.targetValue != "0") {
                item.targetValue = "1"
            }
        }
        holder.getView<AppCompatTextView>(R.id.operatorTv).apply {
            text = ApiField.OPERATOR_NAME_LIST[ApiField.OPERATOR_VALUE_LIST.indexOf(item.operator)]
            setEndDrawable(if (bit) 0 else R.mipmap.ic_arrow_down)
            isClickable = !bit
        }
        holder.getView<WatchEditText>(R.id.valueEt).apply {
            visibility = if (bit) View.INVISIBLE else View.VISIBLE
            if (!bit) {
                setText(item.targetValue)
                // Keeps the view's current listener when it is the one cached for this position;
                // otherwise makes a new one and caches it.
                watchListener = if (valueWatchers.containsKey(holder.adapterPosition) &&
                    watchListener === valueWatchers[holder.adapterPosition]
                ) {
                    valueWatchers[holder.adapterPosition]
                } else {
                    object : WatchEditText.WatchListener {
                        override fun onTextChanged2(text: String) {
                            // The position is read when the text changes, not at bind time, and
                            // the range check skips the write when the holder has no valid
                            // position.
                            if (holder.adapterPosition in 0 until this@MonitorAlarmSetAdapter.data.size) {
                                this@MonitorAlarmSetAdapter.data[holder.adapterPosition].targetValue = text
                            }
                        }
                    }.also {
                        valueWatchers[holder.adapterPosition] = it
                    }
                }
            }
        }
        holder.getView<AppCompatTextView>(R.id.boolValueTv).apply {
            visibility = if (bit) View.VISIBLE else View.GONE
            if (bit) {
                text =
                    if (item.targetValue == "1") open else close
            }
        }
        holder.getView<WatchEditText>(R.id.nameEt).apply {
            // Same reuse rule as the value field, but writing into name instead.
            watchListener = if (nameWatchers.containsKey(holder.adapterPosition) &&
                watchListener === nameWatchers[holder.adapterPosition]
            ) {
                nameWatchers[holder.adapterPosition]
            } else {
                object : WatchEditText.WatchListener {
                    override fun onTextChanged2(text: String) {
                        if (holder.adapterPosition in 0 until this@MonitorAlarmSetAdapter.data.size) {
                            this@MonitorAlarmSetAdapter.data[holder.adapterPosition].name = text
                        }
                    }
                }.also {
                    nameWatchers[holder.adapterPosition] = it
                }
            }
        }
    }

}
