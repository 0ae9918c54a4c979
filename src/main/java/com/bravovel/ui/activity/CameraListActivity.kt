/*
 * Shows a paged, pull-to-refresh list of camera items and opens a camera screen for the item the
 * user taps. The base refresh-list activity is given this layout's root, list, refresh layout,
 * adapter and header, footer and empty views. initData2 requests the current page, and every
 * result comes back through view-model state flows that are collected while the screen is at least
 * STARTED. A tap asks the view model for device info, and that flow then opens the first camera. A
 * separate token flow stores a still-valid access token in InitManager.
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
import com.bravovel.databinding.ActivityCameraListBinding
import com.bravovel.entity.CameraItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.InitManager
import com.bravovel.ui.adapter.CameraAdapter
import com.bravovel.ui.viewmodel.CameraListViewModel
import factory.ViewFactory
import kotlinx.coroutines.launch
import event.EventMessage
import util.ColorUtils

/**
 * 摄像头列表
 */
class CameraListActivity : MyBaseRefreshListActivity<CameraListViewModel, ActivityCameraListBinding, CameraItem>(){
    override fun initObserver() {
        // 使用协程 repeatOnLifecycle 和 collect 方法订阅数据
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collectors when the activity drops below STARTED and
            // launches them again when it is started.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as the flow runs, so every flow gets its own
                // child coroutine; collected in one coroutine, only the first flow would ever be
                // read.
                launch {
                    viewModel.cameraListStateFlow.collect {
                        // Page 1 replaces the list and an empty first page drops the footer; later
                        // pages are appended. A page of fewer than 20 items ends paging, so 20
                        // items allows another load and 7 does not.
                        if(pageIndex==1){
                            // pageIndex is read when the result arrives rather than when it was
                            // requested.
                            mRefreshLayout.finishRefresh()
                            mAdapter.setList(it.list)
                            if(it.list.isEmpty()){
                                removeFooter()
                            }
                        }else{
                            mAdapter.addData(it.list)
                        }
                        //完成分页更新
                        if(it.list.size < 20){ getLoadMoreModule()?.loadMoreEnd() }
                        else{ getLoadMoreModule()?.loadMoreComplete() }
                    }
                }
                launch {
                    viewModel.accessTokenStateFlow.collect {
                        //刷新Token
                        if(it.expireTime>System.currentTimeMillis()){
                            InitManager.setOblatixAccessToken(it.accessToken)
                        }
                    }
                }
                launch {
                    viewModel.deviceInfoStateFlow.collect {
                        // With no cameras nothing happens; otherwise the first cameraInfoList
                        // entry is opened, so a cameraNum above zero is taken to mean that list
                        // has an entry.
                        if(it.cameraNum>0){
                            ActivityNavigator.openCamera(context,it,it.cameraInfoList[0])
                        }
                    }
                }
            }
        }
    }

    override fun initData2() {
        // The page is not returned here; it arrives later through cameraListStateFlow.
        viewModel.getCameraList(pageIndex)
    }

    /**
     * The access token is requested each time the view is set up, apart from list paging, and is
     * handled by the token collector.
     */
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The status bar is made transparent, so the toolbar content gets a top margin equal to
        // the status bar height; the navigation bar uses the page background colour.
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.contentLayout)
        BarUtils.setNavBarColor(this, getBackgroundColor())
        //Title
        mBinding.toolbar.titleText.setText(R.string.camera_list)
        //请求CameraListAccessToken
        viewModel.getAccessToken()
    }

    override fun createRootLayout(): ViewGroup {
        return mBinding.rootLayout
    }

    override fun getBackgroundColor(): Int {
        return ColorUtils.getColor(this,R.color.f9f9f9)
    }

    override fun createRecyclerView(): RecyclerView {
        return mBinding.listView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun getDividerSize(): Int {
        return ColorUtils.dpToPx(12)
    }

    override fun createAdapter(): BaseQuickAdapter<CameraItem, BaseViewHolder> {
        val cameraAdapter = CameraAdapter()
        // A null item at the position does nothing; otherwise the item's deviceSerial goes to the
        // view model, and navigation happens later in the device-info collector.
        cameraAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.run {
                viewModel.getDeviceInfo((this as CameraItem).deviceSerial)
            }
        }
        return cameraAdapter
    }

    override fun createHeaderView(view: View): View? {
        return ViewFactory.createHeaderView(context,view)
    }

    override fun createFooterView(view: View): View? {
        return ViewFactory.createFooterView(context,view)
    }

    override fun createEmptyView(view: View): View? {
        return ViewFactory.createEmptyView(context,view)
    }

    override fun handleMessage(msg: EventMessage) {
        super.handleMessage(msg)
        // Only code 10000 is handled here; every other code reaches only the base handler called
        // above.
        when(msg.code){
            //刷新摄像头列表
            10000 -> {
                // A failed request (event 10000) ends a running refresh; page 1 ends it when it is in.
                if(mRefreshLayout.isRefreshing){ mRefreshLayout.finishRefresh() }
            }
        }
    }

    override fun getTopPaddingOffset(): Int {
       return ColorUtils.dpToPx(16)
    }

    /**
     * The toolbar divider is the toggled view, and it is reported as hidden.
     */
    override val toggleView: View
        get() = mBinding.toolbar.divider

    override val isToggleViewVisible: Boolean
        get() = false

    override fun getToolbar(): Toolbar {
        return mBinding.toolbar.toolbar
    }
}
