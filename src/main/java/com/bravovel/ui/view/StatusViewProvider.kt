/*
 * Supplies the load-more footer for a BaseQuickAdapter. The root view comes from view_load_more,
 * and each load state maps to a child of it. The base class toggles these children, and the
 * "complete" state uses empty_layout.
 */
package com.bravovel.ui.view

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R

class StatusViewProvider : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.view_load_more)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.empty_layout)

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.loading_layout)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.error_layout)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.loading_end_layout)

}
