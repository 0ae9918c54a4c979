package com.bravovel.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravovel.R
import com.bravovel.ui.view.StatusViewProvider
import com.xz.base.mvvm.BaseViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import com.xz.common.view.refresh.LottieHeader
import p1.h_2
import p1.l_2
import util.ColorUtils
import x3.d_2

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

    /**
     * These hooks default to null, and a null view is never added to the adapter.
     */
    open fun createHeaderView(view: View): View? { return null }
    open fun createFooterView(view: View): View? { return null }
    open fun createEmptyView(view: View): View? { return null }

    /** SmartRefreshLayout 刷新头 */
    open fun createRefreshHeader(): d_2 {
        // The default pull header is a LottieHeader with colors and animation taken from
        // resources.
        return LottieHeader(context).apply {
            setPrimaryColor(ColorUtils.getColor(context, R.color.lineNormal))
            setAccentColor(ColorUtils.getColor(context, R.color.textPlaceholder))
            setAnimationRes(R.raw.pull_refresh_anim)
        }
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    open fun getBackgroundColor(): Int {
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
     * Only an adapter that is l_2 exposes H(). Otherwise this is null, so callers use safe calls.
     */
    fun getLoadMoreModule(): h_2? {
        return if (mAdapter is l_2) mAdapter.H() else null
    }

    override fun initView(bundle: Bundle?) {
        // Base setup runs before the list views are created.
        super.initView(bundle)

        mRootLayout = createRootLayout()
        mRefreshLayout = createRefreshLayout()
        mRecyclerView = createRecyclerView()
        headerView = createEmptyView(mRecyclerView)
        footerView = createHeaderView(mRecyclerView)
        emptyView = createFooterView(mRecyclerView)

        mRootLayout.apply {
            setBackgroundColor(getBackgroundColor())
        }

        mRefreshLayout.apply {
            /**设置是否启用刷新*/
            A(true)
            /**设置是否启用加载*/
            z(false)
            /**设置是在内容不满一页时是否启用加载*/
            y(false)
            D(createRefreshHeader())
            // A pull always restarts at page 1 through refreshData.
            C {
                refreshData()
            }
        }

        mRecyclerView.apply {
            disableChangeAnimation(mRecyclerView)
            layoutManager = createLayoutManager()
            // A positive offset adds to the existing top padding, e.g. 8 plus 16 gives 24. With
            // clipToPadding off, items scroll under it.
            val topOffset = getTopPaddingOffset()
            if (topOffset > 0) {
                clipToPadding = false
                setPaddingRelative(
                    paddingStart,
                    paddingTop + topOffset,
                    paddingEnd,
                    paddingBottom
                )
            }

            // The default size of 0 adds no divider.
            if (getDividerSize() > 0) {
                val dividerBuilder = HorizontalDividerItemDecoration.a_2(this@MyBaseRefreshListActivity)
                    .j(getDividerColor())
                    .n(getDividerSize())
                if (showEdgeDivider()) {
                    dividerBuilder.m()
                }
                addItemDecoration(dividerBuilder.q())
            }
        }

        mAdapter = createAdapter().apply {
            i0(false)
            e0(false)
        }

        // Paging is driven by the adapter's load-more module, not the refresh layout. The listener
        // is attached only when enabled.
        if (mAdapter is l_2) {
            mAdapter.H().apply {
                /**是否允许加载更多 */
                w(isLoadMoreEnabled())
                x(StatusViewProvider())
                if (isLoadMoreEnabled()) {
                    /**加载更多监听器 */
                    setOnLoadMoreListener { loadMore() }
                }
            }
        }

        mRecyclerView.adapter = mAdapter
        addHeader()

        // Exactly one first load happens: here when auto refresh is off, otherwise in
        // onFirstStart.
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
        headerView?.let { mAdapter.d0(it) }
    }

    fun removeFooter() {
        footerView?.let { mAdapter.d0(it) }
    }

    /**
     * 刷新数据（第一页）
     */
    fun refreshData() {
        // Resets to page 1 and repeats the w(true) call initView makes when load more is enabled.
        pageIndex = 1
        if (isLoadMoreEnabled()) {
            getLoadMoreModule()?.w(true)
        }
        fetchFirstPage()
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Incremented before the request, so a failed load-more reaches showLoadError with
        // pageIndex > 1.
        pageIndex++
        fetchNextPage()
    }

    /**
     * 请求第一页，子类覆写或走 initData2() 默认实现
     */
    open fun fetchFirstPage() {
        // Both page requests default to initData2. Only pageIndex tells them apart.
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
        // The toast comes from super first, then the list reflects the failed page.
        super.showError(msg, code)
        showLoadError()
    }

    open fun showLoadError() {
        // A page-1 failure may come from a pull, so the refresh layout is updated along with the
        // data and footer. Later pages only touch the load-more module.
        if (pageIndex == 1) {
            mRefreshLayout.m()
            mAdapter.j0(null)
            removeFooter()
        } else {
            getLoadMoreModule()?.q()
        }
    }

}
