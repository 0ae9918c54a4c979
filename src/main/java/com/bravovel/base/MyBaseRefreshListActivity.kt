/*
 * Builds a pull-to-refresh paged list screen on top of the toolbar activity base. initView gets
 * the root, SmartRefreshLayout, RecyclerView, adapter and optional views from the subclass, styles
 * them, and wires pull-to-refresh and adapter load-more to refreshData and loadMore. Paging state
 * lives in pageIndex: refreshData resets it to 1, loadMore advances it, and showLoadError steps it
 * back when a later page fails. The first load runs in initView or in onFirstStart depending on
 * shouldAutoRefresh, and fetchFirstPage and fetchNextPage both default to initData2.
 */
package com.bravovel.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.bravovel.R
import com.bravovel.ui.view.StatusViewProvider
import com.xz.base.mvvm.BaseViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import com.xz.common.view.refresh.LottieHeader
import util.ColorUtils

/**
 * 列表 Activity 基类
 *
 */
abstract class MyBaseRefreshListActivity<VM : BaseViewModel, VB : ViewBinding, T> : MyBaseToolbarActivity<VM, VB>() {

    /** Adapter */
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>
    /** RecycleView */
    abstract fun createRecyclerView(): RecyclerView
    /** SmartRefreshLayout */
    abstract fun createRefreshLayout(): SmartRefreshLayout
    /** RootLayout */
    abstract fun createRootLayout(): ViewGroup

    open fun createHeaderView(view: View): View? { return null }
    open fun createFooterView(view: View): View? { return null }
    open fun createEmptyView(view: View): View? { return null }

    /** SmartRefreshLayout 刷新头 */
    open fun createRefreshHeader(): RefreshHeader {
        // The default pull header is a Lottie animation from R.raw.pull_loading, drawn with the
        // line and placeholder colours.
        return LottieHeader(this).apply {
            setPrimaryColor(ColorUtils.getColor(context, R.color.lineNormal))
            setAccentColor(ColorUtils.getColor(context, R.color.textPlaceholder))
            setAnimationRes(R.raw.pull_loading)
        }
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    open fun getBackgroundColor(): Int {
        // Unlike the fragment base, the default here is the line colour, and initView applies it
        // to the root layout rather than the RecyclerView.
        return ColorUtils.getColor(this, R.color.lineNormal)
    }

    open fun getDividerColor(): Int {
        return ColorUtils.getColor(this, R.color.lineNormal)
    }

    /** 分隔线高度 */
    open fun getDividerSize(): Int = 0
    open fun showEdgeDivider(): Boolean = false
    /** 顶部内边距偏移 */
    open fun getTopPaddingOffset(): Int = 0

    /** 是否在首次启动时刷新，否则在 initView 中直接刷新 */
    open fun shouldAutoRefresh(): Boolean = true
    /** 是否启用加载更多 */
    open fun isLoadMoreEnabled() = false


    /**
     * All four lateinit fields are assigned in initView after super.initView; touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mRootLayout: ViewGroup
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>
    var headerView: View? = null
    var footerView: View? = null
    var emptyView: View? = null

    /** 页码 */
    var pageIndex = 1

    /**
     * Only an adapter that is LoadMoreModule exposes loadMoreModule. Otherwise this is null, so callers use safe calls.
     */
    fun getLoadMoreModule(): BaseLoadMoreModule? {
        return if (mAdapter is LoadMoreModule) mAdapter.loadMoreModule else null
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        mRootLayout = createRootLayout()
        mRefreshLayout = createRefreshLayout()
        mRecyclerView = createRecyclerView()
        headerView = createHeaderView(mRecyclerView)
        footerView = createFooterView(mRecyclerView)
        emptyView = createEmptyView(mRecyclerView)

        mRootLayout.apply {
            setBackgroundColor(getBackgroundColor())
        }

        // SmartRefreshLayout handles only pull-to-refresh. Its own load-more stays off because
        // paging goes through the adapter's LoadMoreModule.
        mRefreshLayout.apply {
            /**设置是否启用刷新*/
            setEnableRefresh(true)
            /**设置是否启用加载*/
            setEnableLoadMore(false)
            /**设置是在内容不满一页时是否启用加载*/
            setEnableLoadMoreWhenContentNotFull(false)
            setRefreshHeader(createRefreshHeader())
            // A pull restarts from page 1 through the same path as the first load.
            setOnRefreshListener {
                refreshData()
            }
        }

        mRecyclerView.apply {
            disableChangeAnimation()
            layoutManager = createLayoutManager()
            val topOffset = getTopPaddingOffset()
            // With 8 px of existing top padding and an offset of 16, the list starts at 24 px.
            // Setting clipToPadding to false keeps items visible while they scroll through the
            // gap.
            if (topOffset > 0) {
                clipToPadding = false
                setPaddingRelative(
                    paddingStart,
                    paddingTop + topOffset,
                    paddingEnd,
                    paddingBottom
                )
            }

            if (getDividerSize() > 0) {
                val dividerBuilder = HorizontalDividerItemDecoration.Builder(this@MyBaseRefreshListActivity)
                    .color(getDividerColor())
                    .size(getDividerSize())
                if (showEdgeDivider()) {
                    dividerBuilder.showLastDivider()
                }
                addItemDecoration(dividerBuilder.build())
            }
        }

        mAdapter = createAdapter().apply {
            // Keeps header and footer views hidden while the adapter's empty view is shown.
            headerWithEmptyEnable = false
            footerWithEmptyEnable = false
        }

        if (mAdapter is LoadMoreModule) {
            mAdapter.loadMoreModule.apply {
                /**是否允许加载更多 */
                isEnableLoadMore = isLoadMoreEnabled()
                loadMoreView = StatusViewProvider()
                // The load-more listener is set only when isLoadMoreEnabled is true, so otherwise
                // scrolling never reaches loadMore.
                if (isLoadMoreEnabled()) {
                    /**加载更多监听器 */
                    setOnLoadMoreListener { loadMore() }
                }
            }
        }

        mRecyclerView.adapter = mAdapter
        addHeader()

        // shouldAutoRefresh decides where the first request runs: here when it is false, in
        // onFirstStart when it is true.
        if (!shouldAutoRefresh()) {
            refreshData()
        }
    }

    override fun onFirstStart() {
        super.onFirstStart()
        if (shouldAutoRefresh()) {
            refreshData()
        }
    }

    /** 添加header */
    fun addHeader() {
        headerView?.let { mAdapter.setEmptyView(it) }
    }

    fun removeFooter() {
        footerView?.let { mAdapter.setEmptyView(it) }
    }

    /**
     * 刷新数据（第一页）
     */
    fun refreshData() {
        // Resets to page 1 and repeats the isEnableLoadMore = true setting initView makes when load more is enabled.
        pageIndex = 1
        if (isLoadMoreEnabled()) {
            getLoadMoreModule()?.isEnableLoadMore = true
        }
        fetchFirstPage()
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // pageIndex is raised before fetchNextPage so the request sees the new page. If it fails,
        // showLoadError lowers it again, for example 3 back to 2, and the next load-more asks for
        // page 3 again.
        pageIndex++
        fetchNextPage()
    }

    /**
     * 请求第一页，子类覆写或走 initData2() 默认实现
     */
    open fun fetchFirstPage() {
        // initData2 is inherited; a subclass can override each fetch method separately to send a
        // different request for the first page and for later pages.
        initData2()
    }

    /**
     * 请求下一页，子类覆写或走 initData2() 默认实现
     */
    open fun fetchNextPage() {
        initData2()
    }

    /**
     * 显示错误时调用，处理空态/LoadMore 失败态
     */
    override fun showError(msg: String?, code: Int?) {
        // The base toast is shown first, then the paging and refresh state is rolled back.
        super.showError(msg, code)
        showLoadError()
    }

    open fun showLoadError() {
        // A page-1 failure may come from a pull, so the refresh layout is updated along with the
        // data and footer. Later pages step pageIndex back and mark the load-more module failed.
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh()
            mAdapter.setList(null)
            removeFooter()
        } else {
            pageIndex--
            getLoadMoreModule()?.loadMoreFail()
        }
    }

}
