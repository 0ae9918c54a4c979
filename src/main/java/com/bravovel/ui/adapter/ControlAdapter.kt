/*
 * Shows each device control's current state with a layout chosen by dataType. Bit controls get a
 * power icon, a switch image and their open or close wording, while Word controls get a default
 * icon and their raw value. Rows with any other dataType are left untouched by this method.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.ControlStatusItem

/**
 * 控制状态列表适配器
 */
class ControlAdapter : BaseQuickAdapter<ControlStatusItem, BaseViewHolder>(R.layout.item_control) {
    override fun convert(holder: BaseViewHolder, item: ControlStatusItem) {
        when (item.dataType) {
            // Bit类型
            "Bit" -> {
                // A monitorValue of "1" means on, and anything else, empty included, shows as off.
                // For example, "Pump" with value "1" and openStatusDesc "Running" reads "Pump ·
                // Running".
                holder.setImageResource(
                    R.id.iv_icon,
                    if (item.monitorValue == "1") R.drawable.icon_status_power_on else R.drawable.icon_status_power_off
                )
                    .setText(
                        R.id.tv_control_name,
                        "${item.deviceControlName} · ${if (item.monitorValue == "1") item.openStatusDesc else item.closeStatusDesc}"
                    )
                    .setImageResource(
                        R.id.sw_switch,
                        if (item.monitorValue == "1") R.drawable.ic_switch_open else R.drawable.ic_switch_close
                    )
                    .setVisible(R.id.sw_switch, true)
                    .setVisible(R.id.tv_value, false)
            }
            // Word类型
            "Word" -> {
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_status_default)
                    .setText(R.id.tv_control_name, "${item.deviceControlName} ${item.monitorValue}")
                    .setVisible(R.id.sw_switch, false)
                    .setVisible(R.id.tv_value, true)
            }
        }
    }
}
