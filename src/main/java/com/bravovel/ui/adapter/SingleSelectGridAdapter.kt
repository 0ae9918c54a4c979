/*
 * Binds a list of strings into a grid of rounded text cells and highlights the cell whose adapter
 * position equals selectedPosition. That cell is filled and outlined in the primary colour with
 * white text, and every other cell uses the page background, a card-coloured border and charcoal
 * text. setSelectedPosition moves the highlight by rebinding only the previously selected row and
 * the newly selected row.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.xz.common.view.round.RoundTextView
import util.ColorUtils

/**
 * selectedPosition defaults to 0, so the first cell starts highlighted; a value outside the list
 * highlights no cell.
 */
class SingleSelectGridAdapter constructor(private var selectedPosition: Int = 0) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_select_grid) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Both branches set the fill, the stroke, the text colour and the text, because a recycled
        // holder keeps the styling of the row it showed before.
        if (selectedPosition == holder.adapterPosition) {
            holder.getView<RoundTextView>(R.id.single_name).run {
                delegate.solidColor =
                    ColorUtils.getColor(context, R.color.primary_color)
                delegate.strokeColor =
                    ColorUtils.getColor(context, R.color.primary_color)
                setTextColor(ColorUtils.getColor(context, R.color.white))
                text = item
            }
        } else {
            holder.getView<RoundTextView>(R.id.single_name).run {
                delegate.solidColor =
                    ColorUtils.getColor(context, R.color.bg_page)
                delegate.strokeColor =
                    ColorUtils.getColor(context, R.color.bd_card)
                setTextColor(ColorUtils.getColor(context, R.color.charcoal_gray))
                text = item
            }
        }
    }


    fun setSelectedPosition(position: Int) {
        // An unchanged position returns early to skip two redundant rebinds; otherwise, moving
        // from 2 to 5 rebinds row 2 to drop the highlight and row 5 to gain it.
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
