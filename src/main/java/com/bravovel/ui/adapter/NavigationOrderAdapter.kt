/*
 * Lists categories by name so the user can reorder them by dragging, using the library's draggable
 * module that this adapter builds itself.
 */
package com.bravovel.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.CategoryModel
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

class NavigationOrderAdapter :
    BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.item_navigation_order),
    DraggableModule {

    /**
     * Dragging is on, but it starts only from the view with id iconIv, because starting on long
     * press is turned off.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule =
        BaseDraggableModule(baseQuickAdapter).apply {
            isDragEnabled = true
            toggleViewId = R.id.iconIv
            isDragOnLongPressEnabled = false
        }

    override fun convert(holder: BaseViewHolder, item: CategoryModel) {
        holder.getView<AppCompatTextView>(R.id.categoryNameTv).text = item.categoryName
    }
}
