/*
 * Binds each WeeklyItem's title, creation time and product name into a row, and shows the week tag
 * only when status is 1. Implementing LoadMoreModule enables BaseQuickAdapter's load-more paging
 * support.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.WeeklyItem
import com.chad.library.adapter.base.module.LoadMoreModule

class WeeklyAdapter : BaseQuickAdapter<WeeklyItem, BaseViewHolder>(R.layout.item_weekly),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WeeklyItem) {
        holder.setText(R.id.week_news_title, item.title)
            .setText(R.id.news_pub_time, item.createTime)
            .setText(R.id.solution, item.productName)
            .setGone(R.id.week_tag, item.status != 1)
    }
}
