/*
 * Lists DeviceControlItem names and tints the row whose binding position equals selectedPosition
 * with a light primary background and primary text. All other rows get the card background and
 * charcoal text.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.DeviceControlItem
import util.ColorUtils

class SubDeviceSelectAdapter : BaseQuickAdapter<DeviceControlItem, BaseViewHolder>(R.layout.item_sub_device_select) {
    /**
     * -1 matches no binding position, so no row is highlighted until a position is set.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: DeviceControlItem) {
        // Background and text colour are both set on every bind, so a recycled row loses any
        // earlier highlight.
        holder.setText(R.id.device_control_name, item.deviceControlName)
            .setBackgroundColor(R.id.device_control_name,
                ColorUtils.getColor(context, if (selectedPosition == holder.bindingAdapterPosition) R.color.primary_light
                else R.color.bd_card))
            .setTextColor(R.id.device_control_name,
                ColorUtils.getColor(context, if (selectedPosition == holder.bindingAdapterPosition) R.color.primary_color
                    else R.color.charcoal_gray))
    }

    /**
     * Only stores the value; rows show the new highlight once they are next bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
