/*
 * Binds each SystemMessageItem's title, content and push time into one row. Implementing
 * LoadMoreModule enables BaseQuickAdapter's load-more support for paging further messages.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.SystemMessageItem
import com.chad.library.adapter.base.module.LoadMoreModule

class SysMsgAdapter : BaseQuickAdapter<SystemMessageItem, BaseViewHolder>(R.layout.item_sys_msg),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SystemMessageItem) {
        holder.setText(R.id.title, item.title)
            .setText(R.id.sys_msg_content, item.content)
            .setText(R.id.time, item.pushTime)
    }
}
