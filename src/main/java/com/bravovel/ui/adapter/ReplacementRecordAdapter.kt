/*
 * Lists consumable replacement records as striped rows of name, update time and lifetime.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.ConsumableHistoryItem
import util.ColorUtils

class ReplacementRecordAdapter :
    BaseQuickAdapter<ConsumableHistoryItem, BaseViewHolder>(R.layout.item_replacement_record) {
    override fun convert(holder: BaseViewHolder, item: ConsumableHistoryItem) {
        holder.setBackgroundColor(
            R.id.viewItem,
            ColorUtils.getColor(
                context,
                when (holder.bindingAdapterPosition % 2 != 0) {
                    true -> R.color.color_table_item_bg_light
                    else -> R.color.color_table_item_bg_dark
                }
            )
        ).setText(R.id.nameTv, item.consumableName).setText(R.id.timeTv, item.updateTime)
            .setText(R.id.lifetimeTv, item.lifetime)
    }
}
