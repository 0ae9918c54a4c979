/*
 * Binds strings into rows that each show a title and a state image, with the on image only on the
 * row at selectedPosition. setSelectedPosition moves the mark by rebinding the old and new rows.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R

class SingleSelectListAdapter constructor(private var selectedPosition: Int = 0) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_select_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.title, item)
            .setImageResource(R.id.state, if (selectedPosition == holder.adapterPosition) {
                R.mipmap.select_rotuer_on
            }else{
                R.mipmap.select_rotuer_off
            })


    }

    /**
     * An unchanged position is a no-op; any other position triggers exactly two row rebinds.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
