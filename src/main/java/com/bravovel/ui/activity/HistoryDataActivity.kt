/*
 * Shows paged history records for one device control, chosen through a category tab, a sub-device
 * popup and a begin/end time pair. The data flows in a chain. onFirstStart calls fetchCategory.
 * handleCategories builds the tabs and requests the device controls for the chosen category.
 * handleDeviceControls picks a device and calls queryHistoryData. handleMonitorHistory then fills
 * the list. The begin and end times live in the time views' tags in "yyyy-MM-dd HH:mm:ss" form,
 * while their text shows a slash form. pageNum is shared by queryHistoryData and
 * handleMonitorHistory to decide between replacing and appending rows.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lxj.xpopup.enums.PopupAnimation
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityHistoryDataBinding
import com.bravovel.entity.CategoryEntity
import com.bravovel.entity.CategoryModel
import com.bravovel.entity.DeviceControlItem
import com.bravovel.entity.DeviceControlListEntity
import com.bravovel.entity.MonitorHistoryEntity
import com.bravovel.manager.showToast
import com.bravovel.network.NetworkManager
import com.bravovel.ui.adapter.HistoryDataAdapter
import com.bravovel.ui.dialog.SelectTimeDialog
import com.bravovel.ui.popup.SubDeviceSelectPopup
import com.bravovel.ui.view.StatusViewProvider
import com.bravovel.ui.viewmodel.HistoryDataViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.tablayout.TabEntity
import com.xz.common.view.tablayout.listener.CustomTabEntity
import com.xz.common.view.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import datetime.DateTimeUtils
import event.EventMessage
import util.ColorUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch

class HistoryDataActivity : MyBaseToolbarActivity<HistoryDataViewModel, ActivityHistoryDataBinding>() {

    companion object

    /**
     * Times passed in the extras; they only seed the time views' tags in initView.
     * queryHistoryData reads the tags and declares a local endTime that hides this field.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private var categoryList: ArrayList<CategoryModel>? = null
    private var deviceControlList: ArrayList<DeviceControlItem>? = null
    private lateinit var historyDataAdapter: HistoryDataAdapter
    private lateinit var subDeviceSelectPopup: SubDeviceSelectPopup

    /**
     * Category requested by the caller; -1 matches no category, so handleCategories falls back to
     * the first sorted tab.
     */
    private var categoryId: Int = -1


    /**
     * Device control requested by the caller; if no listed control matches, handleDeviceControls
     * selects index 0. A tab change resets it to -1.
     */
    private var deviceControlId: Int = -1
    /**
     * Set to 1 on a refresh and incremented on load-more; handleMonitorHistory reads it to replace
     * the list when it is 1 and to append otherwise.
     */
    private var pageNum: Int = 1

    /**
     * Index into deviceControlList, set by handleDeviceControls or by a popup selection, and used
     * by queryHistoryData to pick the id.
     */
    private var deviceControlIndex: Int = -1

    override fun onFirstStart() {
        viewModel.fetchCategory()
    }

    private class SortComparator : Comparator<CategoryModel> {
        override fun compare(o1: CategoryModel, o2: CategoryModel): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    /**
     * Ends whichever loading indicator is active. If no pull-refresh is running, the error is
     * treated as a load-more failure and load-more is marked ended.
     */
    override fun showError(message: String?, code: Int?) {
        super.showError(message, code)
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        } else {
            historyDataAdapter.loadMoreModule.loadMoreEnd()
        }
    }


    /**
     * queryHistoryData(false) asks for the next page; when nothing is sent, load-more is completed
     * so its indicator does not keep spinning.
     */
    private fun onLoadMore(adapter: HistoryDataAdapter) {
        if (!queryHistoryData(false)){
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        // With no categories loaded, a refresh restarts the whole chain from fetchCategory; the
        // refresh then finishes through handleMessage(10000) or showError.
        if (categoryList.isNullOrEmpty()) {
            viewModel.fetchCategory()
            return
        }
        if (!queryHistoryData()) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Returns true only when a request was actually sent, so callers can close their own loading
     * indicators on false.
     */
    fun queryHistoryData(isRefresh:Boolean=true):Boolean {
        val beginTime = mBinding.historyBeginTimeActv.tag as String?
        val endTime = mBinding.historyEndTimeActv.tag as String?
        if (beginTime.isNullOrEmpty() || endTime.isNullOrEmpty()){
            return false
        }
        val result = DateTimeUtils.compareTime(beginTime, endTime, "yyyy-MM-dd HH:mm:ss")
        // compareTime giving 0 or more means the begin time is not earlier than the end time, so
        // equal times are rejected too.
        if (result>=0){
            // the end time has to be later than the begin time
            showToast(this, getString(R.string.end_time_should_bigger_than_begin_time),true)
            return  false
        }
        // pageNum only moves once a request is sure to go out, so a query refused here does not
        // skip a page.
        deviceControlList?.takeIf { it.isNotEmpty() }?.let {
            pageNum = if (isRefresh) 1 else pageNum+1
            viewModel.fetchMonitorHistory(it[deviceControlIndex].deviceControlId,beginTime,endTime,pageNum)
        } ?: return false
        return true
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Missing extras finish the activity, but the rest of initView still runs with the default
        // values.
        intent.extras?.let { bundle ->
            categoryId = bundle.getInt("extra_category_id", -1)
            deviceControlId = bundle.getInt("extra_device_control_id", -1)
            startTime = bundle.getString("extra_start_time",null)
            endTime = bundle.getString("extra_end_time",null)
        } ?: finish()
        mBinding.toolbar.titleText.setText(R.string.history_data)
        if (!startTime.isNullOrEmpty()) {
            // The tag keeps the query format, while the text shows the display format.
            mBinding.historyBeginTimeActv.tag = startTime!!
            mBinding.historyBeginTimeActv.text = DateTimeUtils.convertFormat(startTime!!, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
        }
        if (!endTime.isNullOrEmpty()) {
            mBinding.historyEndTimeActv.tag = endTime!!
            mBinding.historyEndTimeActv.text = DateTimeUtils.convertFormat(endTime!!, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
        }

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Clearing the list makes the device button ignore clicks until
                // handleDeviceControls delivers the new category's list. position indexes
                // categoryList in the same order the tabs were built.
                deviceControlId = -1
                deviceControlList = null
                mBinding.deviceActv.text = ""
                categoryId = categoryList!![position].categoryId
                viewModel.fetchDeviceControlList(categoryId)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        subDeviceSelectPopup = SubDeviceSelectPopup(mContext).apply {
            onSelectListener = object : SubDeviceSelectPopup.OnSelectListener {
                override fun onSelect(position: Int, text: Any) {
                    // A selection stores the index, shows the name and reloads from page 1.
                    deviceControlIndex = position
                    deviceControlList?.let {
                        mBinding.deviceActv.text = it[deviceControlIndex].deviceControlName
                    }
                    queryHistoryData()
                }
            }
        }

        mBinding.deviceActv.setOnClickListenerWithDebounce { v: View ->
            if (deviceControlList.isNullOrEmpty()) {
                return@setOnClickListenerWithDebounce
            }
            // isDestroyOnDismiss(false) keeps the single popup instance alive, so the data set on
            // it by handleDeviceControls survives between openings.
            XPopup.Builder(mContext).isDestroyOnDismiss( false).hasShadowBg(true)
                .shadowBgColor(ColorUtils.getColor(
                    this@HistoryDataActivity,
                    R.color.mask_color
                ))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).atView(v).asCustom(subDeviceSelectPopup)
            .show()
        }

        mBinding.historyBeginTimeActv.setOnClickListenerWithDebounce{
            // The dialog opens at the currently chosen time when there is one; a new pick updates
            // tag and text, then reloads page 1.
            val dialog = SelectTimeDialog()
            (mBinding.historyBeginTimeActv.tag as String?)?.let { dialog.setInitialDatime(it) }
            dialog.setOnTimeSelected {
                mBinding.historyBeginTimeActv.tag = it
                mBinding.historyBeginTimeActv.text = DateTimeUtils.convertFormat(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                queryHistoryData()
            }
            dialog.showDialogFragment(mContext.supportFragmentManager)
        }

        mBinding.historyEndTimeActv.setOnClickListenerWithDebounce{
            val dialog = SelectTimeDialog()
            (mBinding.historyEndTimeActv.tag as String?)?.let { dialog.setInitialDatime(it) }
            dialog.setOnTimeSelected {
                mBinding.historyEndTimeActv.tag = it
                mBinding.historyEndTimeActv.text = DateTimeUtils.convertFormat(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                queryHistoryData()
            }
            dialog.showDialogFragment(mContext.supportFragmentManager)
        }

        mBinding.recyclerView.apply {
            disableChangeAnimation()
            // headerWithEmptyEnable keeps the table header visible above the empty view when there
            // are no rows.
            historyDataAdapter = HistoryDataAdapter().also { adapter ->
                // table header of the history list
                val headerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.view_history_data_header, this, false)
                adapter.setHeaderView(headerView)

                adapter.loadMoreModule.apply {
                    isEnableLoadMore = true
                    loadMoreView = StatusViewProvider()
                    setOnLoadMoreListener {
                        onLoadMore(adapter)
                    }
                }
                adapter.headerWithEmptyEnable = true
            }
            this.adapter = historyDataAdapter
            historyDataAdapter.setEmptyView(R.layout.view_empty)
        }

    }

    override fun handleMessage(event: EventMessage) {
        // Code 10000 is the internal signal to end a running pull-refresh; handleCategories and
        // handleDeviceControls send it directly.
        if (event.code == 10000) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun getToolbar(): Toolbar {
        return mBinding.toolbar.toolbar
    }

    /**
     * Uses the category models of the entry whose orderId equals NetworkManager's unreadCount,
     * drops the overview category, sorts by sort, builds the tabs and selects the requested
     * category.
     */
    private suspend fun handleCategories(categoryEntity: CategoryEntity) {
        if (categoryEntity.list.isNullOrEmpty()) {
            handleMessage(EventMessage(10000))
            return
        }
        for (i in categoryEntity.list) {
            if (i.orderId == NetworkManager.getInstance().unreadCount) {
                categoryList = i.categoryModels
                break
            }
        }

        if (categoryList.isNullOrEmpty()) {
            handleMessage(EventMessage(10000))
            return
        }

        for (category in categoryList!!) {
            if (category.isOverview == true) {
                // Breaking right after the removal stops the loop before the iterator advances, so
                // the list is not iterated after it changed.
                categoryList!!.remove(category)
                break
            }
        }
        // The sorted copy replaces the list, so tab positions and categoryList indices match.
        categoryList = ArrayList(categoryList!!.sortedWith(SortComparator()))
        var index: Int = -1
        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
        for ((position, category) in categoryList!!.withIndex()) {
            if (categoryId == category.categoryId) {
                index = position
            }
            val tabEntity = TabEntity(category.categoryName, 0, 0)
            tabEntities.add(tabEntity)
        }
        mBinding.tabLayout.setTabData(tabEntities)
        if (index != -1) {
            mBinding.tabLayout.currentTab = index
        } else {
            // With no match for the requested id, the first sorted category becomes the current
            // one.
            categoryId = categoryList!![0].categoryId
        }
        viewModel.fetchDeviceControlList(categoryId)
    }

    /**
     * Ends the refresh first, so it stops even when the list is empty and no query follows.
     */
    private suspend fun handleDeviceControls(deviceControlListEntity: DeviceControlListEntity) {
        deviceControlList = deviceControlListEntity.list
        handleMessage(EventMessage(10000))
        if (deviceControlList.isNullOrEmpty()) {
            return
        }
        // Finds the requested control; for example, with ids 5, 7 and 9 a request for 7 gives
        // index 1, while -1 or an unknown id keeps index 0.
        var index = 0
        for (i in 0 until deviceControlListEntity.list.size) {
            if (deviceControlId == deviceControlListEntity.list[i].deviceControlId) {
                index = i
                break
            }
        }
        deviceControlIndex = index
        mBinding.deviceActv.text =
            deviceControlListEntity.list[deviceControlIndex].deviceControlName
        // The popup receives the list and marks the preselected index.
        subDeviceSelectPopup.setData(deviceControlListEntity.list,deviceControlIndex)
        queryHistoryData()

    }

    private suspend fun handleMonitorHistory(monitorHistoryEntity: MonitorHistoryEntity) {
        // Page 1 replaces the rows and scrolls to the top; later pages append.
        if (pageNum == 1){
            historyDataAdapter.setList(monitorHistoryEntity.list)
            mBinding.recyclerView.smoothScrollToPosition(0)
        }else{
            historyDataAdapter.addData(monitorHistoryEntity.list)
        }
        // Fewer than 20 rows is taken as the last page. For example, 12 rows end load-more, while
        // 20 rows allow one more request for the next page.
        if (monitorHistoryEntity.list.size<20){
            historyDataAdapter.loadMoreModule.loadMoreEnd()
        }else{
            historyDataAdapter.loadMoreModule.loadMoreComplete()
        }

    }

    override fun initObserver() {
        // The three collectors run side by side while the activity is at least STARTED. They are
        // cancelled when it stops and relaunched when it starts again.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.categoryFlow.collect { categoryEntity ->
                        handleCategories(categoryEntity)
                    }
                }
                launch {
                    viewModel.deviceControlFlow.collect { deviceControlListEntity ->
                        handleDeviceControls(deviceControlListEntity)
                    }
                }
                launch {
                    viewModel.monitorHistoryFlow.collect { monitorHistoryEntity ->
                        handleMonitorHistory(monitorHistoryEntity)
                    }
                }
            }
        }
    }
}

// The binding names these views after their layout ids.
private val ActivityHistoryDataBinding.historyBeginTimeActv get() = titleText
private val ActivityHistoryDataBinding.historyEndTimeActv get() = emptyText
/**
 * Shows the selected device's name and opens the selection popup when clicked.
 */
private val ActivityHistoryDataBinding.deviceActv get() = filterButton
