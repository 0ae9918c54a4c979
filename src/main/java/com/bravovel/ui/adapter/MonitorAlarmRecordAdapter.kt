/*
 * Lists alarm records in a load-more list, styling each row's background and title color by
 * whether it has been read, then filling title, time, current value and threshold.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.MonitorAlarmRecordItem
import com.chad.library.adapter.base.module.LoadMoreModule
import util.ColorUtils

class MonitorAlarmRecordAdapter :
    BaseQuickAdapter<MonitorAlarmRecordItem, BaseViewHolder>(R.layout.item_alarm_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MonitorAlarmRecordItem) {
        // Both branches set the background and the title color, so a recycled view never keeps the
        // styling of the row it showed before.
        if (item.isRead) {
            holder.setBackgroundResource(
                R.id.viewItem,
                R.drawable.bg_monitor_alarm_record_read
            )
                .setTextColor(R.id.titleTv, ColorUtils.getColor(context, R.color.color_text_primary))
        } else {
            holder.setBackgroundResource(
                R.id.viewItem,
                R.drawable.bg_monitor_alarm_record_unread
            )
                .setTextColor(
                    R.id.titleTv,
                    ColorUtils.getColor(context, R.color.color_text_primary_orange)
                )
        }
        holder
            .setText(R.id.titleTv, item.title)
            .setText(R.id.timeTv, item.createTime)
            .setText(R.id.actualTv, item.currentValue)
            .setText(R.id.thresholdTv, item.warnValue)
    }
}
