/*
 * Single-choice product list that marks the selected row with a checked end drawable on its text
 * and every other row with an unchecked one.
 */
package com.bravovel.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.CategoryItem
import com.xz.common.ext.setEndDrawable

class SelectProjectAdapter(private var selectedPosition: Int) :
    BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_project) {
    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        val ver: TextView = holder.getView<AppCompatTextView>(R.id.verTv)
        ver.text = item.productName
        ver.setEndDrawable(if (selectedPosition == holder.bindingAdapterPosition) R.mipmap.ic_checked else R.mipmap.ic_unchecked)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
