/*
 * Lists recordings grouped by day: each row has a date checkbox and a nested grid of that day's
 * recordings, shown only while the date is in openDates. The day first bound at position 0 is
 * opened once, and taps on a grid cell pass the cell's file to fileClickListener.
 */
package com.bravovel.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.bravovel.R
import com.bravovel.entity.EZDeviceRecordEntity
import com.bravovel.entity.EZDeviceRecordItem
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.view.recyclerview.GridItemDecoration
import com.chad.library.adapter.base.module.LoadMoreModule
import util.ColorUtils

class MonitorRecordAdapter :
    BaseQuickAdapter<EZDeviceRecordEntity, BaseViewHolder>(R.layout.item_monitor_record),
    LoadMoreModule {

    /**
     * Set after the first day is opened automatically, so later rebinds of position 0 leave
     * openDates alone.
     */
    var firstChecked = false
    /** The days whose recordings show, kept by date so that each stays open or closed whichever row shows it. */
    val openDates = HashSet<String>()
    /**
     * Read when a cell is tapped, so it can be assigned after rows are bound.
     */
    var fileClickListener: ((EZDeviceRecordFile?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: EZDeviceRecordEntity) {
        val dateCb = holder.getView<AppCompatCheckBox>(R.id.dateCb)
        val dataRecyclerView = holder.getView<RecyclerView>(R.id.dataRecyclerView)
        if (!firstChecked && holder.bindingAdapterPosition == 0) {
            openDates.add(item.date)
            firstChecked = true
        }
        dateCb.isChecked = item.date in openDates
        dateCb.text = item.date
        // The nested list is set up once per row view; a recycled view keeps its grid adapter and
        // decoration, so they are not added twice.
        if (dataRecyclerView.adapter == null) {
            dataRecyclerView.disableChangeAnimation()
            dataRecyclerView.addItemDecoration(
                GridItemDecoration.Builder(dataRecyclerView.context)
                    .setDividerWidth(ColorUtils.dpToPx(9.5f))
                    .setDividerHeight(ColorUtils.dpToPxInt(12))
                    .setDividerColorRes(R.color.color_table_item_bg)
                    .setIncludeEdge(false)
                    .build()
            )
            dataRecyclerView.adapter = MonitorRecordGridAdapter().apply {
                setOnItemClickListener { adapter, _, position: Int ->
                    adapter.getItem(position)
                        ?.let {
                            fileClickListener?.invoke((it as EZDeviceRecordItem).file)
                        }
                }
            }
        }
        (dataRecyclerView.adapter as MonitorRecordGridAdapter).setList(item.list)
        // Visibility follows the checkbox state as set from openDates above.
        dataRecyclerView.visibility = if (dateCb.isChecked) View.VISIBLE else View.GONE
    }
}
