/*
 * Shows each overview item's device control name and value, coloring the value by data type.
 */
package com.bravovel.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.OverviewItem
import com.bravovel.manager.ColorHelper
import util.ColorUtils

class OverviewDataAdapter :
    BaseQuickAdapter<OverviewItem, BaseViewHolder>(R.layout.item_overview_data) {
    override fun convert(holder: BaseViewHolder, item: OverviewItem) {
        // An empty or null result is shown as "--".
        holder.setText(
            R.id.dataValueTv,
            if (TextUtils.isEmpty(item.monitorValueResult)) "--" else item.monitorValueResult
        ).setText(R.id.deviceNameTv, item.deviceControlName)
        // "Bit" values take the tri-state color of monitorValue and "Word" values the primary text
        // color; any other type leaves the color the recycled view already had.
        when (item.dataType) {
            "Bit" -> holder.setTextColor(
                R.id.dataValueTv,
                ColorHelper.getTriStateColor(context, item.monitorValue)
            )

            "Word" -> holder.setTextColor(
                R.id.dataValueTv,
                ColorUtils.getColor(context, R.color.color_text_primary)
            )
        }
    }
}
