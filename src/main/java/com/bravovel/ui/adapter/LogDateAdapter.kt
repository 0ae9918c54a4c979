/*
 * Shows log dates in sections: header rows go through convertHeader and date rows through convert,
 * which outlines the row whose position equals selectedPosition.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.LogDateEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import util.ColorUtils

/**
 * selectedPosition counts header rows as well, since it is compared with the binding position;
 * assigning it redraws nothing until rows are rebound.
 */
class LogDateAdapter(var selectedPosition: Int) :
    BaseSectionQuickAdapter<LogDateEntity, BaseViewHolder>(
        R.layout.item_log_date_section_header,
        R.layout.item_log_date
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LogDateEntity) {
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.setBackgroundResource(
                R.id.textTv,
                R.drawable.bg_btn_dashed_outlined_primary
            )
                .setTextColor(R.id.textTv, ColorUtils.getColor(context, R.color.color_primary))
        } else {
            // Resource 0 clears the outline that a recycled view may still carry from a selected
            // row.
            holder.setBackgroundResource(R.id.textTv, 0)
                .setTextColor(R.id.textTv, ColorUtils.getColor(context, R.color.color_text_primary))
        }
        holder.setText(R.id.textTv, item.showText)
    }

    override fun convertHeader(holder: BaseViewHolder, item: LogDateEntity) {
        holder.setText(R.id.textTv, item.showText)
    }
}
