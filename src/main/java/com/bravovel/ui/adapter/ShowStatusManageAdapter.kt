/*
 * Lists devices with a checked or unchecked icon from each item's show flag, reading both values
 * through the IShowStatus interface so any implementing type can appear.
 */
package com.bravovel.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.IShowStatus

class ShowStatusManageAdapter :
    BaseQuickAdapter<IShowStatus, BaseViewHolder>(R.layout.item_show_status_manage) {
    override fun convert(holder: BaseViewHolder, item: IShowStatus) {
        holder
            .getView<AppCompatTextView>(R.id.deviceTv)
            .text = item.iDeviceName()

        holder
            .getView<AppCompatImageView>(R.id.selectIv)
            .setImageResource(
                when (item.iIsShow()) {
                    true -> R.mipmap.ic_checked
                    else -> R.mipmap.ic_unchecked
                }
            )
    }
}
