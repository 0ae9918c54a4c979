/*
 * Lists monitored devices with icon, name, connection tag and one status line. Only the first
 * entry of monitorValues is shown, coloured by its displayColor through ColorHelper.
 */
package com.bravovel.ui.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.MonitorDeviceItem
import com.bravovel.manager.ColorHelper

/**
 * 设备监测适配器
 */
class DeviceAdapter : BaseQuickAdapter<MonitorDeviceItem, BaseViewHolder>(R.layout.item_device) {
    override fun convert(holder: BaseViewHolder, item: MonitorDeviceItem) {
        if (item.monitorValues.isNotEmpty()) {
            val monitorValue = item.monitorValues[0]
            // The name and result are joined with no separator, so "Temp" and "25" become
            // "Temp25".
            holder.setText(
                R.id.tv_control_status,
                "${monitorValue.deviceControlName}${monitorValue.monitorValueResult}"
            )
                .setTextColor(
                    R.id.tv_control_status,
                    ColorHelper.instance.getPriorityColor(context, monitorValue.displayColor)
                )
        } else {
            // The text is cleared so a recycled row does not keep another device's status.
            holder.setText(R.id.tv_control_status, "")
        }
        holder.getView<ImageView>(R.id.iv_device).load(item.deviceIcon)
        // The tag is hidden when connectStatus is 1 and shown for any other value.
        holder.setText(R.id.tv_device_name, item.deviceName)
            .setGone(R.id.tv_tag, item.connectStatus == 1)
    }
}
