/*
 * Shows one device's realtime control data, its list of controls, statistics over a chosen time
 * range, and monitor history for the control picked in a tab strip. The category id and device id
 * come from the arguments. initView wires the lists, date pickers and tabs, and both onResume and
 * pull-to-refresh call requestData. View-model flows are collected while STARTED. Each non-empty
 * control-status list refills the tabs, is kept in statusItems and starts a monitor-history query.
 * Both time ranges are stored as raw date strings in the tags of four text views, and the query
 * methods read them back from there.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.entity.ControlStatusItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.showToast
import com.bravovel.ui.adapter.ControlAdapter
import com.bravovel.ui.adapter.HistoryDataAdapter
import com.bravovel.ui.adapter.StaticsDataAdapter
import com.bravovel.ui.dialog.ControlDetailDialog
import com.bravovel.ui.dialog.SelectTimeDialog
import com.bravovel.ui.viewmodel.ControlDataViewModel
import com.bravovel.databinding.FragmentControlDataBinding
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import com.xz.common.view.recyclerview.GridItemDecoration
import com.xz.common.view.tablayout.listener.OnTabSelectListener
import datetime.DateTimeUtils
import event.EventMessage
import util.ColorUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlDataFragment :
    MyBaseFragment<ControlDataViewModel, FragmentControlDataBinding>() {
    /**
     * Both ids stay at -1 when no arguments are set, and are then passed unchanged to the view
     * model and the navigator.
     */
    private var categoryId: Int = -1
    private var deviceId: Int = -1
    private lateinit var controlAdapter: ControlAdapter
    /**
     * Holds the last non-empty control-status list, and the tabs are built from it in the same
     * order. That is why tabLayout.currentTab is used as an index into it. It is null until the
     * first non-empty emission, and an empty emission does not clear it.
     */
    private var statusItems: ArrayList<ControlStatusItem>? = null
    private lateinit var staticsDataAdapter: StaticsDataAdapter
    private lateinit var historyDataAdapter: HistoryDataAdapter

    companion object {
        /**
         * The bundle keys must match the ones read back in initView.
         */
        fun newInstance(categoryId: Int, deviceId: Int): ControlDataFragment {
            val fragment = ControlDataFragment()
            val bundle = Bundle()
            bundle.putInt("extra_category_id", categoryId)
            bundle.putInt("extra_device_id", deviceId)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // Only message code 10000 is handled here, and only while the refresh layout is
        // refreshing.
        if (msg.code == 10000) {
            if (mBinding.secondRefreshLayout.isRefreshing) {
                mBinding.secondRefreshLayout.finishRefresh()
            }
        }
    }

    override fun initObserver() {
        // The outer coroutine follows the view lifecycle, while repeatOnLifecycle uses the
        // fragment's own lifecycle. The four child collectors start each time it reaches STARTED
        // and are cancelled when it drops below.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.controlData.collect {
                        // Each emission replaces the realtime view's data with the new list.
                        mBinding.realtimeDataView.setData(it.list)
                    }
                }
                launch {
                    viewModel.controlStatus.collect {
                        // The adapter is updated before the emptiness check, so an empty list
                        // clears the control rows but leaves the tabs and statusItems from the
                        // previous emission.
                        controlAdapter.setList(it.list)
                        if (!it.list.isNullOrEmpty()) {
                            statusItems = it.list
                            val isTabEmpty = mBinding.tabLayout.tabCount <= 0
                            val data = it.list.map { item1 -> item1.deviceControlName }
                                .toTypedArray()
                            mBinding.tabLayout.setTabData(data)
                            // The delayed scrollToCurrentTab() call runs only on the first fill of the tabs and
                            // only in right-to-left layout. isTabEmpty is read before setTabData,
                            // so later list emissions skip it. The 100 ms delay runs in the
                            // collector's scope, so it is cancelled if the lifecycle drops below
                            // STARTED first.
                            if (isTabEmpty && mBinding.tabLayout.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                launch {
                                    delay(100)
                                    mBinding.tabLayout.scrollToCurrentTab()
                                }
                            }
                            // This runs after setTabData, so the history query takes the control
                            // at currentTab in the new list.
                            queryControlStatus()
                        }
                    }
                }
                launch {
                    viewModel.statistic.collect {
                        // Statistics make the layout visible again on every emission, which undoes
                        // the GONE set by showNetError for error code 427.
                        mBinding.staticsLayout.visibility = View.VISIBLE
                        staticsDataAdapter.setList(it.list)
                    }
                }
                launch {
                    viewModel.monitorHistory.collect {
                        historyDataAdapter.setList(it.list)
                    }
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            categoryId = it.getInt("extra_category_id", -1)
            deviceId = it.getInt("extra_device_id", -1)
        }
        mBinding.secondRefreshLayout.setOnRefreshListener {
            requestData()
        }

        mBinding.primaryList.apply {
            disableChangeAnimation()
            addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(mContext)
                    .size(ColorUtils.dp(0.5f)) // 分割线高度
                    .color(
                        ColorUtils.getColor(
                            mContext,
                            com.bravovel.R.color.divider
                        )
                    ) // 分割线颜色
                    .margin(ColorUtils.dp(12))
                    .build()
            )
            // The same instance is stored in the lateinit field and set as the RecyclerView
            // adapter. The status collector and the click handler therefore update one adapter.
            // The field must be assigned before the controlStatus flow first emits, or reading it
            // throws.
            val controlAdapter1 =
                ControlAdapter().apply {
                    addChildClickViewIds(
                        R.id.detail,
                        R.id.set_auto_trigger
                    )
                    setOnItemChildClickListener { adapter, view, position ->
                        val item = getItem(position)
                        // A tap on set_auto_trigger goes straight to the auto-trigger screen. A
                        // tap on the other registered child, detail, falls through to the detail
                        // dialog.
                        if (view.id == R.id.set_auto_trigger) {
                            ActivityNavigator.openAutoTriggerSet(
                                mContext,
                                categoryId,
                                deviceId,
                                item
                            )
                            return@setOnItemChildClickListener
                        }
                        val dialog1 =
                            ControlDetailDialog().apply {
                                statusItem = item
                                setUnit = {
                                    ActivityNavigator.openAutoTriggerSet(
                                        mContext,
                                        categoryId,
                                        deviceId,
                                        item
                                    )
                                }
                                // After a save, control data and the control list are fetched
                                // again but statistics are not. The new list reaches the
                                // controlStatus collector, which queries monitor history again.
                                saveUnit = {
                                    this@ControlDataFragment.viewModel.fetchControlData(categoryId, deviceId)
                                    this@ControlDataFragment.viewModel.fetchControlList(categoryId, deviceId)
                                }
                            }
                        dialog1.showDialogFragment(mContext.supportFragmentManager)
                    }
                }
            controlAdapter = controlAdapter1
            adapter = controlAdapter1
        }

        // The range strings use the "yyyy-MM-dd HH:mm:ss" pattern. Tags keep that pattern for
        // queries, and the visible texts only swap the date dashes for slashes.
        val (startDate, endDate) = DateTimeUtils.defaultRange()
        val displayStartDate = DateTimeUtils.convertFormat(
            startDate,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss"
        )
        val displayEndDate = DateTimeUtils.convertFormat(
            endDate, "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss"
        )
        // statusText and statusHintText bound the statistics range. subtitleText and summaryText
        // bound the monitor history range. Both pairs start from the same range returned by
        // DateTimeUtils.defaultRange().
        mBinding.statusText.apply {
            tag = startDate
            text = displayStartDate
            setOnClickListenerWithDebounce {
                val dialog = SelectTimeDialog().apply {
                    // The cast is non-null because the tag is set just above, before any click can
                    // arrive. The dialog opens at the currently chosen bound.
                    setInitialDatime(this@ControlDataFragment.mBinding.statusText.tag as String)
                    setOnTimeSelected {
                        this@ControlDataFragment.mBinding.statusText.tag = it
                        this@ControlDataFragment.mBinding.statusText.text = DateTimeUtils.convertFormat(
                            it,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy/MM/dd HH:mm:ss"
                        )
                        // Changing either statistics bound queries again. If the new range is
                        // rejected, a toast appears and the previous statistics stay on screen.
                        queryHistoryData()
                    }
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }
        }
        mBinding.statusHintText.apply {
            tag = endDate
            text = displayEndDate
            setOnClickListenerWithDebounce {
                val dialog = SelectTimeDialog().apply {
                    // Same pattern as the start bound, for the end of the statistics range.
                    setInitialDatime(this@ControlDataFragment.mBinding.statusHintText.tag as String)
                    setOnTimeSelected {
                        this@ControlDataFragment.mBinding.statusHintText.tag = it
                        this@ControlDataFragment.mBinding.statusHintText.text = DateTimeUtils.convertFormat(
                            it,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy/MM/dd HH:mm:ss"
                        )
                        queryHistoryData()
                    }
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }
        }

        mBinding.bottomList.apply {
            disableChangeAnimation()
            addItemDecoration(
                GridItemDecoration.Builder(mContext)
                    .setDividerHeight(ColorUtils.dp(8))
                    .setDividerWidth(ColorUtils.dp(11))
                    .setDividerColorRes(com.bravovel.R.color.transparent)
                    .setIncludeEdge(false)
                    .build()
            )
            // Statistics render in this grid. The divider color is transparent, so the decoration
            // only adds 8 dp vertical and 11 dp horizontal spacing between cells, not on the outer
            // edges.
            staticsDataAdapter = StaticsDataAdapter()
            adapter = staticsDataAdapter
        }

        mBinding.subtitleText.apply {
            tag = startDate
            text = displayStartDate
            setOnClickListenerWithDebounce {
                val dialog = SelectTimeDialog().apply {
                    setInitialDatime(this@ControlDataFragment.mBinding.subtitleText.tag as String)
                    setOnTimeSelected {
                        this@ControlDataFragment.mBinding.subtitleText.tag = it
                        this@ControlDataFragment.mBinding.subtitleText.text = DateTimeUtils.convertFormat(
                            it,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy/MM/dd HH:mm:ss"
                        )
                        // Changing a history bound queries monitor history again for the control
                        // at the current tab.
                        queryControlStatus()
                    }
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }
        }
        mBinding.summaryText.apply {
            tag = endDate
            text = displayEndDate
            setOnClickListenerWithDebounce {
                val dialog = SelectTimeDialog().apply {
                    setInitialDatime(this@ControlDataFragment.mBinding.summaryText.tag as String)
                    setOnTimeSelected {
                        this@ControlDataFragment.mBinding.summaryText.tag = it
                        this@ControlDataFragment.mBinding.summaryText.text = DateTimeUtils.convertFormat(
                            it,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy/MM/dd HH:mm:ss"
                        )
                        queryControlStatus()
                    }
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }
        }

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // onTabSelect re-queries monitor history for the tab at currentTab, while
                // onTabReselect does nothing.
                queryControlStatus()
            }

        })

        val footerView = LayoutInflater.from(mContext).inflate(
            R.layout.view_history_data_footer,
            mBinding.chartList, false
        )
        val viewMore = footerView.findViewById<AppCompatTextView>(R.id.history_view_more_actv)
        viewMore.setOnClickListenerWithDebounce {
            // When there are no tabs or no stored items, -1 is passed as the control id.
            var deviceControlId = -1
            if (mBinding.tabLayout.tabCount > 0 && !statusItems.isNullOrEmpty()) {
                // The tab index picks the matching control, since the tabs and statusItems come
                // from the same list.
                val item = statusItems!![mBinding.tabLayout.currentTab]
                deviceControlId = item.deviceControlId
            }
            // The history range tags are passed in their raw storage pattern, not in the slash
            // display format.
            ActivityNavigator.openHistoryData(
                mContext,
                categoryId,
                deviceControlId,
                mBinding.subtitleText.tag as String?,
                mBinding.summaryText.tag as String?
            )
        }

        mBinding.chartList.apply {
            disableChangeAnimation()
            historyDataAdapter = HistoryDataAdapter().apply {
                // Load-more is turned off, so this list shows only what one query returns. The
                // footer link opens the full history screen.
                loadMoreModule.isEnableLoadMore = false
                addHeaderView(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.view_history_data_header,
                        mBinding.chartList, false
                    )
                )
                addFooterView(footerView)
                // With both flags set, the header and the "view more" footer still show next to
                // the empty view when the history list is empty.
                headerWithEmptyEnable = true
                footerWithEmptyEnable = true
            }
            adapter = historyDataAdapter
            historyDataAdapter.setEmptyView(R.layout.view_empty_small)
        }
    }

    private fun queryControlStatus() {
        // The history range is read from the subtitleText and summaryText tags. A null or empty
        // bound skips the query without any message.
        val begin = mBinding.subtitleText.tag as String?
        val end = mBinding.summaryText.tag as String?
        if (!begin.isNullOrEmpty() && !end.isNullOrEmpty()) {
            val interval = DateTimeUtils.compareTime(
                begin,
                end,
                "yyyy-MM-dd HH:mm:ss"
            )
            // Any compareTime result of zero or above stops the query with the end-time toast, so
            // no history is fetched for that range.
            if (interval >= 0) {
                showToast(getString(R.string.end_time_should_bigger_than_begin_time), true)
                return
            }
            // With no stored control list there is no tab to map to a control id, so the method
            // returns quietly. The controlStatus collector calls it again once a list arrives.
            if (statusItems.isNullOrEmpty()) {
                return
            }
            // The history request is keyed by the selected control's deviceControlId, not by the
            // device id.
            val item = statusItems!![mBinding.tabLayout.currentTab]
            viewModel.fetchMonitorHistory(
                item.deviceControlId,
                begin,
                end
            )

        }
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched again on every resume, so returning from the auto-trigger or history
        // screens shows fresh values.
        requestData()
    }

    private fun queryHistoryData() {
        // The statistics range is read from the statusText and statusHintText tags, with the same
        // null, empty and ordering checks as the history query.
        val begin = mBinding.statusText.tag as String?
        val end = mBinding.statusHintText.tag as String?
        if (!begin.isNullOrEmpty() && !end.isNullOrEmpty()) {
            val interval = DateTimeUtils.compareTime(
                begin,
                end,
                "yyyy-MM-dd HH:mm:ss"
            )
            if (interval >= 0) {
                showToast(getString(R.string.end_time_should_bigger_than_begin_time), true)
                return
            }
            // Statistics are fetched per device for the whole range, not per selected control.
            viewModel.fetchStatisticData(deviceId, begin, end)
        }
    }

    /**
     * Monitor history is not fetched here directly. It follows once fetchControlList produces a
     * non-empty controlStatus emission.
     */
    override fun requestData() {
        viewModel.fetchControlData(categoryId, deviceId)
        viewModel.fetchControlList(categoryId, deviceId)
        queryHistoryData()
    }

    override fun showNetError(enable: String?, errorCode: Int?) {
        super.showNetError(enable, errorCode)
        // Only error code 427 hides the statistics block. Other errors just get the base handling,
        // and the next statistics emission shows the block again.
        if (errorCode == 427) {
            mBinding.staticsLayout.visibility = View.GONE
        }
    }
}
