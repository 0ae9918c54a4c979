package com.bravovel.ui.view

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R

/**
 * Every view comes from one inflated view_empty_default, which must contain empty_layout,
 * loading_layout, error_layout and loading_end_layout.
 */
class StatusViewProvider : o1.a_2() {

    override fun f(parent: ViewGroup): View =
        q1.a_2.a(parent, R.layout.view_empty_default)

    override fun e(holder: BaseViewHolder): View =
        holder.getView(R.id.empty_layout)

    override fun c(holder: BaseViewHolder): View =
        holder.getView(R.id.loading_layout)

    override fun b(holder: BaseViewHolder): View =
        holder.getView(R.id.error_layout)

    override fun d(holder: BaseViewHolder): View =
        holder.getView(R.id.loading_end_layout)

}
