package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.e_2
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
import widget.ViewFactory

class SysMsgActivity : MyBaseRefreshListActivity<SysMsgViewModel, ActivityMyBaseRefreshListBinding, SystemMessageItem>() {

    override fun createAdapter(): BaseQuickAdapter<SystemMessageItem, BaseViewHolder> {
        return SysMsgAdapter()
    }

    override val toggleView: View
        get() = mBinding.toolbarLayout.toolbarDivV

    override val isToggleViewVisible: Boolean
        get() = false

    override val toolbar: Toolbar
        get() = mBinding.toolbarLayout.toolbar

    override val isLoadMoreEnabled: Boolean
        get() = true

    override fun loadData() {
        viewModel.loadSystemMessage(pageIndex)
    }

    override val backgroundColor: Int
        get() = ColorUtils.getColor(this, R.color.color_FAFBFF)

    override val dividerSize: Int
        get() = ColorUtils.dp2px(20)

    override fun getHeaderView(view: View): View {
        return ViewFactory.createHeaderView(mContext, view)
    }

    override fun getFooterView(view: View): View {
        return ViewFactory.createFooterView(mContext, view)
    }

    override fun getEmptyView(view: View): View {
        return ViewFactory.createEmptyView(mContext, view)
    }

    override val recyclerView: RecyclerView
        get() = mBinding.recyclerView

    override val refreshLayout: SmartRefreshLayout
        get() = mBinding.refreshLayout

    override val rootLayout: ViewGroup
        get() = mBinding.rootLayout

    override fun getTopPaddingOffset(): Int {
        return ColorUtils.dp2px(20)
    }

    override fun handleMessage(msg: EventMessage) {
        super.handleMessage(msg)
        if (msg.code() == 10000 && mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }

    override fun initObserver() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.message.collect { value ->
                    if (pageIndex == 1) {
                        adapter.j0(value.list)
                        if (value.list.isEmpty()) {
                            removeFooter()
                        }
                    } else {
                        adapter.h(value.list)
                    }
                    // A page shorter than 20 items means there is nothing more to load
                    if (value.list.size < 20) {
                        loadMoreModule?.loadMoreEnd()
                    } else {
                        loadMoreModule?.loadMoreComplete()
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, backgroundColor)
        e_2.c(this, backgroundColor)
        mBinding.toolbarLayout.toolbarTitleTv.setText(R.string.text_sys_msg)
    }
}
