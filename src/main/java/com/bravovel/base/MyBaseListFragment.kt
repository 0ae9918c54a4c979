/*
 * Builds a paged RecyclerView list inside a fragment. initView gets the RecyclerView, adapter and
 * optional views from the subclass, styles the list, wires the adapter's load-more module, and
 * then requests the first page either at once or from lazyInit. refreshData and loadMore move
 * pageIndex and call fetchFirstPage or fetchNextPage, both of which default to requestData. A
 * failed request arrives through showNetError and is undone by showLoadError, which steps
 * pageIndex back so the next load-more retries the same page.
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
import com.bravovel.R
import com.bravovel.ui.view.StatusViewProvider
import com.xz.base.mvvm.BaseViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import util.ColorUtils

/**
 * 列表 Fragment 基类
 *
 */
abstract class MyBaseListFragment<VM : BaseViewModel, VB : ViewBinding, T> : MyBaseFragment<VM, VB>() {

    /** Adapter */
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>
    /** RecycleView */
    abstract fun createRecyclerView(): RecyclerView

    /**
     * Each hook receives the RecyclerView; returning null means that view is not used.
     */
    open fun createHeaderView(view: View): View? { return null }
    open fun createFooterView(view: View): View? { return null }
    open fun createEmptyView(view: View): View? { return null }
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }
    open fun getBackgroundColor(): Int {
        return ColorUtils.getColor(mContext, R.color.white)
    }
    open fun getDividerColor(): Int {
        return ColorUtils.getColor(mContext, R.color.lineNormal)
    }
    /** 分隔线高度 */
    open fun getDividerSize(): Int = 0
    /**
     * Takes effect only when getDividerSize is above 0, and then adds a divider after the last
     * item as well.
     */
    open fun showEdgeDivider(): Boolean = false
    /** 顶部内边距偏移 */
    open fun getTopPaddingOffset(): Int = 0

    /** 是否在懒加载时刷新，否则在 initView 中直接刷新 */
    open fun shouldAutoRefresh(): Boolean = true
    /** 是否启用加载更多 */
    open fun isLoadMoreEnabled() = false

    /**
     * Both lateinit fields are assigned in initView; calling getLoadMoreModule or showLoadError
     * before then throws UninitializedPropertyAccessException.
     */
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

    override fun initView(view: View, bundle: Bundle?) {
        mRecyclerView = createRecyclerView()
        // The optional views are created after the RecyclerView because each hook receives it.
        headerView = createHeaderView(mRecyclerView)
        footerView = createFooterView(mRecyclerView)
        emptyView = createEmptyView(mRecyclerView)

        mRecyclerView.apply {
            disableChangeAnimation()
            layoutManager = createLayoutManager()
            setBackgroundColor(getBackgroundColor())

            val topOffset = getTopPaddingOffset()
            // Adds extra top padding: with 8 px already there and an offset of 16, the list starts
            // at 24 px. Setting clipToPadding to false lets items scroll through that gap instead
            // of being cut at it.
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
                val dividerBuilder = HorizontalDividerItemDecoration.Builder(mContext)
                    .color(getDividerColor())
                    .size(getDividerSize())
                if (showEdgeDivider()) {
                    dividerBuilder.showLastDivider()
                }
                addItemDecoration(dividerBuilder.build())
            }
        }

        mAdapter = createAdapter().apply {
            // Hides headers and footers whenever the adapter shows its empty view.
            headerWithEmptyEnable = false
            footerWithEmptyEnable = false
        }

        // Every LoadMoreModule adapter gets the status view, but the listener is set only when
        // load more is enabled, so a disabled list never reaches loadMore from scrolling.
        if (mAdapter is LoadMoreModule) {
            mAdapter.loadMoreModule.apply {
                /**是否允许加载更多 */
                isEnableLoadMore = isLoadMoreEnabled()
                loadMoreView = StatusViewProvider()
                if (isLoadMoreEnabled()) {
                    /**加载更多监听器 */
                    setOnLoadMoreListener { loadMore() }
                }
            }
        }

        mRecyclerView.adapter = mAdapter
        addHeader()

        // shouldAutoRefresh decides where the first request runs: here when it is false, in
        // lazyInit when it is true.
        if (!shouldAutoRefresh()) {
            refreshData()
        }
    }

    override fun lazyInit() {
        super.lazyInit()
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
        // Resets to page 1 and repeats the isEnableLoadMore = true setting that initView makes when load more is
        // enabled.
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
        // Raised before the request so fetchNextPage sees the new page, for example 1 to 2. If
        // that page fails, showLoadError lowers it back to 1.
        pageIndex++
        fetchNextPage()
    }

    /**
     * 请求第一页，子类覆写或走 requestData() 默认实现
     */
    open fun fetchFirstPage() {
        // requestData is inherited; a subclass can override either fetch method to change
        // first-page or next-page loading separately.
        requestData()
    }

    /**
     * 请求下一页，子类覆写或走 requestData() 默认实现
     */
    open fun fetchNextPage() {
        requestData()
    }

    /**
     * 显示错误时调用，处理空态/LoadMore 失败态
     */
    override fun showNetError(msg: String?, code: Int?) {
        // Shows the base toast first, then rolls back the list or load-more state.
        super.showNetError(msg, code)
        showLoadError()
    }

    open fun showLoadError() {
        // Page 1 failures pass null data to the adapter and drop the footer. Later pages step
        // pageIndex back and mark the load-more module failed.
        if (pageIndex == 1) {
            mAdapter.setList(null)
            removeFooter()
        } else {
            pageIndex--
            getLoadMoreModule()?.loadMoreFail()
        }
    }

}
