package com.bravovel.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.CategoryModel
import p1.c_2
import p1.j_2

class NavigationOrderAdapter :
    BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.item_layout_navigation_order),
    j_2 {

    /**
     * A new helper is built for the given adapter and given the iconIv id and two fixed flags
     * before it is returned.
     */
    override fun a(baseQuickAdapter: BaseQuickAdapter<*, *>): c_2 =
        c_2(baseQuickAdapter).apply {
            w(true)
            A(R.id.iconIv)
            x(false)
        }

    override fun q(holder: BaseViewHolder, item: CategoryModel) {
        holder.getView<AppCompatTextView>(R.id.categoryNameTv).text = item.categoryName
    }
}
