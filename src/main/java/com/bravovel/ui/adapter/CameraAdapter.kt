/*
 * Shows one camera per row by its device name; LoadMoreModule lets the list library attach paging
 * so more cameras can be appended as the user scrolls.
 */
package com.bravovel.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.CameraItem
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 摄像头适配器
 */
class CameraAdapter : BaseQuickAdapter<CameraItem, BaseViewHolder>(R.layout.item_camera),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CameraItem) {
        holder.setText(R.id.tv_camera_name, item.deviceName)
    }
}
