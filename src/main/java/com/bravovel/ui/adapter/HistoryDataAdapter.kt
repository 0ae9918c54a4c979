/*
 * Binds monitor history rows into a load-more list, striping each row's background by position and
 * coloring the value text from the item's status.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.MonitorHistoryItem
import com.bravovel.manager.ColorHelper
import com.chad.library.adapter.base.module.LoadMoreModule
import util.ColorUtils

class HistoryDataAdapter :
    BaseQuickAdapter<MonitorHistoryItem, BaseViewHolder>(R.layout.item_history_data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MonitorHistoryItem) {
        holder.setBackgroundColor(
            R.id.viewItem,
            ColorUtils.getColor(
                context,
                when (holder.bindingAdapterPosition % 2 != 0) {
                    true -> R.color.color_table_item_bg_light
                    else -> R.color.color_table_item_bg
                }
            )
        )
        holder.setText(R.id.valueTv, item.monitorData)
        // The color comes from the item's status rather than from its value text.
        holder.setTextColor(
            R.id.valueTv,
            ColorHelper.getTriStateColor(context, item.status)
        )
        holder.setText(R.id.timeTv, item.operateTime)
        holder.setText(R.id.operationTv, item.operate)
    }
}
