/*
 * Lists consumables with name, start-of-use time and remaining lifetime; only the lifetime text is
 * coloured, using a colour ColorHelper picks from the item's consumableStatus.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.ConsumableItem
import com.bravovel.manager.ColorHelper

/**
 * 耗材列表
 */
class ConsumableAdapter : BaseQuickAdapter<ConsumableItem, BaseViewHolder>(R.layout.item_consumable) {
    override fun convert(holder: BaseViewHolder, item: ConsumableItem) {
        holder.setText(R.id.tv_consumable_name, item.consumableName)
            .setText(R.id.tv_date_start_use, item.startUsageTime)
            .setText(R.id.tv_consumable_life, item.lifetime)
            .setTextColor(
                R.id.tv_consumable_life,
                ColorHelper.instance.getLevelColor(context, item.consumableStatus)
            )
    }
}
