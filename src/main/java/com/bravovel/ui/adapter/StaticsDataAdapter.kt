/*
 * Shows each StatisticItem as a value, a title and an icon that Coil loads from item.image with a
 * crossfade.
 */
package com.bravovel.ui.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.StatisticItem

class StaticsDataAdapter : BaseQuickAdapter<StatisticItem, BaseViewHolder>(R.layout.item_statics_data) {
    override fun convert(holder: BaseViewHolder, item: StatisticItem) {
        holder.setText(R.id.statics_data,item.value)
            .setText(R.id.statics_title,item.title)
        val icon = holder.getView<ImageView>(R.id.icon)
        // Coil's load extension ties the request to this ImageView, so a recycled view's earlier
        // request is replaced rather than left to overwrite the new icon.
        icon.load(item.image){
            crossfade(true)
        }
    }
}
