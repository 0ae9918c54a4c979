/*
 * Shows each recording of one day as a grid cell labelled with its begin time;
 * MonitorRecordAdapter creates one for each day row view.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.EZDeviceRecordItem

class MonitorRecordGridAdapter :
    BaseQuickAdapter<EZDeviceRecordItem, BaseViewHolder>(R.layout.item_monitor_record_grid) {
    override fun convert(holder: BaseViewHolder, item: EZDeviceRecordItem) {
        holder.setText(R.id.timeTv, item.beginTime)
    }
}
