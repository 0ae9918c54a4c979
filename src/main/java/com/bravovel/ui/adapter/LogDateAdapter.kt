package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.LogDateEntity
import p1.l_2
import util.ColorUtils

/**
 * selectedPosition is compared with the binding position, so it counts header rows as well as date
 * rows.
 */
class LogDateAdapter(var selectedPosition: Int) :
    BaseSectionQuickAdapter<LogDateEntity, BaseViewHolder>(
        R.layout.item_layout_item_log_date,
        R.layout.item_layout_item_log_date_header
    ), l_2 {

    override fun q(holder: BaseViewHolder, item: LogDateEntity) {
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.setBackgroundResource(
                R.id.textTv,
                R.drawable.bg_btn_dashed_outlined_primary
            )
                .setTextColor(R.id.textTv, ColorUtils.getColor(w(), R.color.color_primary))
        } else {
            // Resource 0 clears the dashed outline, so a recycled row does not keep an earlier
            // selection's background.
            holder.setBackgroundResource(R.id.textTv, 0)
                .setTextColor(R.id.textTv, ColorUtils.getColor(w(), R.color.color_text_primary))
        }
        holder.setText(R.id.textTv, item.showText)
    }

    /**
     * Header rows only show their text and never take the selection styling.
     */
    override fun q0(holder: BaseViewHolder, item: LogDateEntity) {
        holder.setText(R.id.textTv, item.showText)
    }
}
