/*
 * A fragment base class that puts a pull-to-refresh layout, a RecyclerView and a quick adapter
 * together and tracks which page to request. initView gets the views from factory hooks, then sets
 * up the refresh layout, the list and the adapter, in that order. refresh resets the page to 1 and
 * calls fetchData; loadNextPage raises the page and calls fetchMoreData. showNetError feeds
 * onLoadError, which either clears a failed first page or steps the page back. The first load runs
 * from initView when isAutoLoad is false and from lazyInit otherwise, so only one of the two paths
 * starts it.
 */
package com.bravovel.base

import android.os.Bundle
import android.view.View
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
 * 具有下拉刷新，上拉加载的列表基类
 */
abstract class MyBaseRefreshListFragment<VM : BaseViewModel, VB : ViewBinding, T> : MyBaseFragment<VM, VB>() {

    /**
     * These lateinit fields are set only in initView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>
    // The same views under the names the subclasses use.
    val adapter get() = mAdapter
    val refreshLayout get() = mRefreshLayout
    val recyclerView get() = mRecyclerView
    /**
     * The header, empty and footer views come from the create hooks and stay null when a hook
     * returns its default null.
     */
    protected var headerView: View? = null
    protected var emptyView: View? = null
    protected var footerView: View? = null
    /**
     * 当前请求的页码
     */
    var pageIndex = 1
        /**
         * Only refresh, loadNextPage and onLoadError change this 1-based page number, so
         * subclasses read it while building their request.
         */
        private set

    /**
     * The views must exist before the init steps because those steps use mRecyclerView.
     * removeHeaderView reads mAdapter, so it has to run after initAdapter.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        mRefreshLayout = createRefreshLayout()
        mRecyclerView = createRecyclerView()
        headerView = createHeaderView(mRecyclerView)
        emptyView = createEmptyView(mRecyclerView)
        footerView = createFooterView(mRecyclerView)
        initRefreshLayout()
        initRecyclerView()
        initAdapter()
        removeHeaderView()
        // When auto load is on, the first request is left to lazyInit, so the data is not fetched
        // twice.
        if (!isAutoLoad()) {
            refresh()
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        if (isAutoLoad()) {
            refresh()
        }
    }

    private fun initRefreshLayout() = mRefreshLayout.run {
        setBackgroundColor(getBackgroundColor())
        setEnableRefresh(true)
        // Load-more on the refresh layout stays off because paging runs through the adapter's
        // load-more module in initAdapter.
        setEnableLoadMore(false)
        setEnableLoadMoreWhenContentNotFull(false)
        setRefreshHeader(createRefreshHeader())
        // A pull gesture goes through the same refresh() path as a call from code.
        setOnRefreshListener { refresh() }
    }

    private fun initRecyclerView() = mRecyclerView.run {
        disableChangeAnimation()
        layoutManager = createLayoutManager()
        setBackgroundColor(getBackgroundColor())
        // Example: an existing top padding of 8 plus a getHeaderPaddingTop of 24 gives 32 px. With
        // clipToPadding off, items scroll through that padded area instead of being cut off at it.
        if (getHeaderPaddingTop() > 0) {
            clipToPadding = false
            setPaddingRelative(paddingStart, paddingTop + getHeaderPaddingTop(), paddingEnd, paddingBottom)
        }
        // With the default height of 0, no divider decoration is added.
        if (getDividerHeight() > 0) {
            val builder = HorizontalDividerItemDecoration.Builder(mContext)
                .color(getDividerColor())
                .size(getDividerHeight())
            if (showLastDivider()) builder.showLastDivider()
            addItemDecoration(builder.build())
        }
    }

    private fun initAdapter() {
        mAdapter = createAdapter().apply {
            // With these flags off, the header and footer are not shown while the adapter shows
            // its empty view.
            headerWithEmptyEnable = false
            footerWithEmptyEnable = false
            // Paging is set up only for adapters that implement LoadMoreModule. Other adapters
            // never call loadNextPage.
            if (this is LoadMoreModule) {
                loadMoreModule.run {
                    // The module's load-more switch follows isLoadMoreEnabled, which is false
                    // unless a subclass overrides it.
                    isEnableLoadMore = isLoadMoreEnabled()
                    loadMoreView = StatusViewProvider()
                    if (isLoadMoreEnabled()) {
                        setOnLoadMoreListener { loadNextPage() }
                    }
                }
            }
        }
        mRecyclerView.adapter = mAdapter
    }

    /**
     * 下拉刷新，默认重置页码，重新请求第一页数据
     */
    fun refresh() {
        pageIndex = 1
        // A refresh turns load-more back on in case it was switched off earlier. Adapters without
        // LoadMoreModule skip this through the null result.
        if (isLoadMoreEnabled()) getLoadMoreModule()?.isEnableLoadMore = true
        fetchData()
    }

    /**
     * 加载下一页数据
     */
    fun loadNextPage() {
        // The page is raised before the request so fetchMoreData sees the new number. If page 3
        // fails, onLoadError steps it back to 2.
        ++pageIndex
        fetchMoreData()
    }

    /**
     * 具体请求数据的方法，子类应该重写这个方法完成数据请求
     */
    open fun fetchData() = requestData()

    /**
     * 加载下一页数据
     */
    open fun fetchMoreData() = requestData()

    /**
     * 创建下拉刷新layout
     */
    abstract fun createRefreshLayout(): SmartRefreshLayout

    /**
     * 根据布局创建recyclerview布局
     */
    abstract fun createRecyclerView(): RecyclerView

    /**
     * 根据数据创建adapter
     */
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    /**
     * 创建LayoutManager，可以定制自己的布局
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(mContext)

    /**
     * 创建头部view，不创建则返回null
     */
    open fun createHeaderView(parent: View): View? = null

    /**
     * 创建空布局view
     */
    open fun createEmptyView(parent: View): View? = null

    /**
     * 创建底部view,不创建则返回null
     */
    open fun createFooterView(parent: View): View? = null

    /**
     * 创建下拉刷新头部布局，创建不同图案的loading头部
     */
    open fun createRefreshHeader(): RefreshHeader = LottieHeader(mContext).apply {
        setPrimaryColor(ColorUtils.getColor(mContext, R.color.theme_color))
        setAccentColor(ColorUtils.getColor(mContext, R.color.theme_color_unselected))
        // 替换icon动画
        setAnimationRes(R.raw.dialog_loading)
    }

    /**
     * 获取RecyclerView背景颜色
     */
    open fun getBackgroundColor() = ColorUtils.getColor(mContext, R.color.theme_color)

    /**
     * 获取列表分割线颜色
     */
    open fun getDividerColor() = ColorUtils.getColor(mContext, R.color.theme_color)

    /**
     * 获取分割线的高度, 为0则代表不设置分割线
     */
    open fun getDividerHeight() = 0

    /**
     * This is in pixels and is added to the RecyclerView's existing top padding; 0 leaves the
     * padding as it is.
     */
    open fun getHeaderPaddingTop() = 0

    fun removeHeaderView() {
        mAdapter.setEmptyView(headerView ?: return)
    }

    /**
     * Sets emptyView as the adapter's empty view and returns with no change when no empty view was
     * created.
     */
    fun removeEmptyView() {
        mAdapter.setEmptyView(emptyView ?: return)
    }

    /**
     * Returns null for adapters without LoadMoreModule, so callers use ?. and skip load-more
     * calls for them.
     */
    fun getLoadMoreModule(): BaseLoadMoreModule? {
        val adapter = mAdapter
        return if (adapter is LoadMoreModule) {
            adapter.loadMoreModule
        } else {
            null
        }
    }

    open fun isLoadMoreEnabled(): Boolean = false

    /**
     * 加载出错时，如果当前是刷新则结束刷新，如果是加载下一页则加载下一页异常
     */
    open fun onLoadError() {
        // A page of 1 means the failed request was a refresh. The list is cleared and the empty
        // view is shown. Otherwise the page increment is undone and load-more is marked as failed
        // so it can be retried.
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh()
            mAdapter.setList(null)
            removeEmptyView()
        }else {
            --pageIndex
            getLoadMoreModule()?.loadMoreFail()
        }
    }

    open fun showLastDivider(): Boolean = false

    /**
     * The default of true defers the first request to lazyInit.
     */
    open fun isAutoLoad(): Boolean = true

    /**
     * Every network error runs through onLoadError, so the refresh spinner and the paging state
     * are unwound after the base class handles the error.
     */
    override fun showNetError(error: String?, code: Int?) {
        super.showNetError(error, code)
        onLoadError()
    }

}
