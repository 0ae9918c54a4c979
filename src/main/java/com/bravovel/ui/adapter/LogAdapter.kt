/*
 * Binds each log entry's time and operation content into a row; setText returns the holder, so
 * both calls chain.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.DeviceMonitorLogItem

class LogAdapter :
    BaseQuickAdapter<DeviceMonitorLogItem, BaseViewHolder>(R.layout.item_log) {
    override fun convert(holder: BaseViewHolder, item: DeviceMonitorLogItem) {
        holder.setText(R.id.timeTv, item.time).setText(R.id.contentTv, item.operateContent)
    }
}
