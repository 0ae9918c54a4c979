/*
 * Shows a paged, pull-to-refresh list of weekly reports on top of a generic refresh-list base
 * activity, which this class supplies with views from the binding, an adapter and sizing values.
 * initData2 asks the view model for the page at pageIndex, and initObserver sends each list the
 * view model emits to ListResultCollector. That collector ends the refresh, replaces or appends
 * adapter data depending on whether the page is the first, and tells the load-more module whether
 * more pages may follow. Tapping a row marks it read and opens the report.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravovel.R
import com.bravovel.base.MyBaseRefreshListActivity
import com.bravovel.databinding.ActivityMyBaseRefreshListBinding
import com.bravovel.entity.WeeklyItem
import com.bravovel.entity.WeeklyListEntity
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.PublicRequestManager
import com.bravovel.ui.adapter.WeeklyAdapter
import com.bravovel.ui.viewmodel.WeeklyListViewModel
import event.EventMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util.StatusBarHelper
import util.ColorUtils
import factory.ViewFactory

class WeeklyListActivity :
    MyBaseRefreshListActivity<WeeklyListViewModel, ActivityMyBaseRefreshListBinding, WeeklyItem>() {

    override fun getToolbar(): Toolbar =
        mBinding.toolbar.toolbar

    /**
     * The toolbar divider serves as the toggle view, but isToggleViewVisible returns false for it.
     */
    override val toggleView: View
        get() = mBinding.toolbar.divider

    override val isToggleViewVisible: Boolean
        get() = false

    override fun isLoadMoreEnabled(): Boolean =
        true

    override fun createAdapter(): BaseQuickAdapter<WeeklyItem, BaseViewHolder> {
        return WeeklyAdapter().apply {
            // Sends the read request with status 3, sets the same status on the local item and
            // redraws only that row, so the list shows the change without a reload, then opens the
            // report by id and order id.
            this.setOnItemClickListener { _, _, position ->
                val addressItem = getItem(position)
                PublicRequestManager.readWeekly(addressItem.weeklyReportId, 3)
                addressItem.status = 3
                notifyItemChanged(position)
                ActivityNavigator.openWeeklyReport(this@WeeklyListActivity.context, addressItem.weeklyReportId, addressItem.orderId)
            }
        }
    }

    override fun getBackgroundColor(): Int =
        ColorUtils.getColor(this, R.color.navColor)

    override fun getDividerSize(): Int {
        return ColorUtils.dp2px(12)
    }

    override fun createHeaderView(view: View): View {
        return ViewFactory.createHeaderView(context, view)
    }

    override fun createFooterView(view: View): View {
        return ViewFactory.createFooterView(context, view)
    }

    override fun createEmptyView(view: View): View {
        return ViewFactory.createEmptyView(context, view)
    }

    override fun createRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun createRootLayout(): ViewGroup {
        return mBinding.contentLayout
    }

    override fun getTopPaddingOffset(): Int {
        return ColorUtils.dp2px(10)
    }

    override fun handleMessage(msg: EventMessage) {
        super.handleMessage(msg)

        // A failed request (code 10000) ends a running refresh; a loaded list ends it in ListResultCollector.
        if (msg.code == 10000) {
            if (mRefreshLayout.isRefreshing)
                mRefreshLayout.finishRefresh()
        }
    }

    override fun initObserver() {
        this.lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again when it returns to
            // STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.weeklyList.collect(ListResultCollector(this@WeeklyListActivity))
            }
        }
    }

    /**
     * Requests whatever page pageIndex currently holds; the collector reads the same pageIndex to
     * decide between replacing and appending.
     */
    override fun initData2() {
        viewModel.loadWeeklyList(pageIndex)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Status bar and navigation bar take the same colour as the page background.
        StatusBarHelper.setStatusBarColor(this, getBackgroundColor())
        BarUtils.setNavBarColor(this, getBackgroundColor())
        mBinding.toolbar.titleText.setText(R.string.weekly_title)
    }

    /**
     * A nested class rather than an inner class, so it reaches the activity's refresh layout,
     * adapter and page index through the reference it is given.
     */
    class ListResultCollector(private val activity: WeeklyListActivity) : FlowCollector<WeeklyListEntity> {

        override suspend fun emit(value: WeeklyListEntity) {
            handleListResult(value)
        }

        private fun handleListResult(list: WeeklyListEntity) {
            // Runs for every emitted page, so a load-more result also ends any refresh still
            // showing.
            activity.mRefreshLayout.finishRefresh()
            // 处理结果展示（如更新 RecyclerView 列表）
            if (activity.pageIndex == 1) {
                activity.mAdapter.setList(list.list)
                // An empty first page drops the footer, leaving the empty view on its own.
                if(list.list.isEmpty()){
                    activity.removeFooter()
                }
            } else{
                activity.mAdapter.addData(list.list)
            }

            // Fewer than 20 items counts as the last page: 13 items ends load-more, while exactly
            // 20 marks this load complete and allows another page to be requested; a null module
            // skips both.
            if (list.list.size < 20) {
                activity.getLoadMoreModule()?.loadMoreEnd()
            } else {
                activity.getLoadMoreModule()?.loadMoreComplete()
            }
        }
    }
}
