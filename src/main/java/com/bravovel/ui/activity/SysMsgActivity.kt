/*
 * Shows the system messages as a paged list inside the inherited refresh-list screen. The base
 * class builds the screen from the overrides here: adapter, recycler view, refresh layout, header,
 * footer and empty views, colours and spacing. initData2 asks the view model for the page numbered
 * by the inherited pageIndex. Results come back only through the view model's message flow, which
 * initObserver collects. That same pageIndex then decides whether the result replaces the list or
 * is appended to it.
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
import com.bravovel.entity.SystemMessageItem
import com.bravovel.ui.adapter.SysMsgAdapter
import com.bravovel.ui.viewmodel.SysMsgViewModel
import event.EventMessage
import kotlinx.coroutines.launch
import app.util.StatusBarHelper
import util.ColorUtils
import factory.ViewFactory

class SysMsgActivity : MyBaseRefreshListActivity<SysMsgViewModel, ActivityMyBaseRefreshListBinding, SystemMessageItem>() {

    /**
     * Supplies the adapter the base class stores as mAdapter, which the observer fills with
     * setList and addData.
     */
    override fun createAdapter(): BaseQuickAdapter<SystemMessageItem, BaseViewHolder> {
        return SysMsgAdapter()
    }

    override val toggleView: View
        get() = mBinding.toolbar.divider

    override val isToggleViewVisible: Boolean
        get() = false

    override fun getToolbar(): Toolbar =
        mBinding.toolbar.toolbar

    override fun isLoadMoreEnabled(): Boolean =
        true

    /**
     * Nothing is returned here; the loaded page arrives asynchronously through viewModel.message
     * and is applied in initObserver.
     */
    override fun initData2() {
        viewModel.loadSystemMessage(pageIndex)
    }

    override fun getBackgroundColor(): Int =
        ColorUtils.getColor(this, R.color.color_FAFBFF)

    override fun getDividerSize(): Int =
        ColorUtils.dp2px(20)

    override fun createHeaderView(view: View): View {
        return ViewFactory.createHeaderView(mContext, view)
    }

    override fun createFooterView(view: View): View {
        return ViewFactory.createFooterView(mContext, view)
    }

    override fun createEmptyView(view: View): View {
        return ViewFactory.createEmptyView(mContext, view)
    }

    override fun createRecyclerView(): RecyclerView =
        mBinding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout =
        mBinding.refreshLayout

    override fun createRootLayout(): ViewGroup =
        mBinding.contentLayout

    override fun getTopPaddingOffset(): Int {
        return ColorUtils.dp2px(20)
    }

    override fun handleMessage(msg: EventMessage) {
        super.handleMessage(msg)
        // On an event with code 10000, any refresh in progress is stopped. The isRefreshing check
        // leaves an idle refresh layout untouched.
        if (msg.code == 10000 && mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }

    override fun initObserver() {
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the activity falls below STARTED and
            // restarts when it returns, so updates are not applied to a stopped screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.message.collect { value ->
                    mRefreshLayout.finishRefresh()
                    // Page 1 replaces the whole list with setList so earlier items do not remain.
                    // Any later page is appended with addData. An empty first page also drops the
                    // footer.
                    if (pageIndex == 1) {
                        mAdapter.setList(value.list)
                        if (value.list.isEmpty()) {
                            removeFooter()
                        }
                    } else {
                        mAdapter.addData(value.list)
                    }
                    // A page shorter than 20 items means there is nothing more to load
                    if (value.list.size < 20) {
                        getLoadMoreModule()?.loadMoreEnd()
                    } else {
                        getLoadMoreModule()?.loadMoreComplete()
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Status and navigation bars take the same colour as the list background from
        // getBackgroundColor.
        StatusBarHelper.setStatusBarColor(this, getBackgroundColor())
        BarUtils.setNavBarColor(this, getBackgroundColor())
        mBinding.toolbar.titleText.setText(R.string.text_sys_msg)
    }
}
