/*
 * Single-choice list of products, where the row at selectedPosition shows a checked icon and every
 * other row an unchecked one.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.CategoryItem

class SelectMainProjectAdapter(private var selectedPosition: Int) :
    BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_select_main_project) {
    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        holder.setText(R.id.titleTv, item.productName).setImageResource(
            R.id.selectIv,
            if (selectedPosition == holder.bindingAdapterPosition) R.mipmap.ic_checked else R.mipmap.ic_unchecked
        )
    }

    /**
     * Only the old and new rows are redrawn, so moving from 2 to 5 rebinds rows 2 and 5 alone.
     */
    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
