/*
 * Lets the user edit the timed triggers of one device control and hands them to the view model for
 * saving. newInstance puts a category id and a ControlStatusItem into the arguments. initView
 * reads them, fills the state and cycle option lists, then runs the base setup and loads the
 * item's timing rows into the adapter. Child clicks on a row open time or option dialogs that
 * change that row's object in place and refresh the row. saveTimingItems checks and converts every
 * row, and initObserver asks the host activity to reload after a true result.
 */
package com.bravovel.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.base.MyBaseRefreshListFragment
import com.bravovel.databinding.FragmentRefreshListSetBinding
import com.bravovel.entity.ControlStatusItem
import com.bravovel.entity.TimingTriggerItem
import com.bravovel.entity.TimingTriggerSetItem
import com.bravovel.manager.showToast
import com.bravovel.ui.activity.AutoTriggerSetActivity
import com.bravovel.ui.adapter.TimingEffectSetAdapter
import com.bravovel.ui.dialog.SelectItemDialog
import com.bravovel.ui.dialog.SelectTime2Dialog
import com.bravovel.ui.viewmodel.TimingEffectSetViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import datetime.DateTimeUtils
import kotlinx.coroutines.launch
import util.ColorUtils
import factory.ViewFactory

class TimingEffectSetFragment : MyBaseRefreshListFragment<TimingEffectSetViewModel,
        FragmentRefreshListSetBinding, TimingTriggerItem>() {

    /**
     * -1 means no value yet. initView keeps -1 in both ids when an argument is missing, and
     * deviceControlId is what saveTimingItems sends.
     */
    private var categoryId = -1
    private var deviceControlId = -1

    //是否闭合
    private var isBit = true
    /**
     * These stay empty until initView reads them. createAdapter passes them on to
     * TimingEffectSetAdapter as they stand at that time.
     */
    private var openStatusDesc = ""
    private var closeStatusDesc = ""

    //控制结果
    private var stateList = arrayListOf<String>()
    /**
     * Matched to stateList by position: index 0 pairs "1" with the open text and index 1 pairs "0"
     * with the close text.
     */
    private var stateValueList = arrayListOf("1", "0")

    //执行周期
    private var cycleList = arrayListOf<String>()
    /**
     * Matched to cycleList by position: 1 goes with only_one and 2 with every_day.
     */
    private var cycleValueList = arrayListOf(1, 2)

    companion object {
        fun newInstance(
            categoryId: Int,
            controlItem: ControlStatusItem
        ): TimingEffectSetFragment {
            return TimingEffectSetFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_category_id", categoryId)
                    putParcelable("extra_control_status", controlItem)
                }
            }
        }
    }

    /**
     * With no arguments the let block is skipped. A category id of -1, a missing control item or a
     * deviceControlId of -1 returns before super.initView, so in those cases the base list setup
     * does not run here at all.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val categoryId = it.getInt("extra_category_id", -1)
            if (categoryId == -1) return
            this.categoryId = categoryId

            val controlStatusItem = it.getParcelable<ControlStatusItem>("extra_control_status")
                ?: return
            if (controlStatusItem.deviceControlId == -1) return
            deviceControlId = controlStatusItem.deviceControlId

            isBit = controlStatusItem.isBit()
            openStatusDesc = controlStatusItem.openStatusDesc ?: ""
            closeStatusDesc = controlStatusItem.closeStatusDesc ?: ""
            // The open text goes first so positions line up with stateValueList; a view made again
            // fills both lists afresh.
            stateList.apply {
                clear()
                add(openStatusDesc)
                add(closeStatusDesc)
            }
            cycleList.apply {
                clear()
                add(getString(R.string.only_one))
                add(getString(R.string.every_day))
            }

            super.initView(view, savedInstanceState)
            // Pull-to-refresh is off because the rows come from the passed item and not from a
            // load.
            refreshLayout.setEnableRefresh(false)

            // The adapter is used only after super.initView.
            adapter.setList(controlStatusItem.timingTriggerItems)
            if (controlStatusItem.timingTriggerItems.isEmpty()) {
                removeEmptyView()
            }
        }
    }

    /**
     * Collection runs only while the view is at least STARTED and starts again on each start. A
     * false result, or a host that is not AutoTriggerSetActivity, is ignored.
     */
    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.result.collect {
                    if (it && activity is AutoTriggerSetActivity) {
                        (activity as AutoTriggerSetActivity).initData2()
                    }
                }
            }
        }
    }

    //region 列表配置相关
    override fun getHeaderPaddingTop() = ColorUtils.dp2px(10)
    override fun createHeaderView(parentView: View) =
        ViewFactory.createHeaderView(mContext, parentView)

    override fun createEmptyView(parentView: View) =
        ViewFactory.createEmptyView(mContext, parentView)

    override fun createFooterView(parentView: View) =
        ViewFactory.createFooterView(mContext, parentView)

    override fun getDividerHeight() = ColorUtils.dp2px(12)
    override fun createRecyclerView() = mBinding.listRecycler
    override fun createRefreshLayout() = mBinding.refreshLayout

    override fun isLoadMoreEnabled(): Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    override fun createAdapter(): BaseQuickAdapter<TimingTriggerItem, BaseViewHolder> {
        // Tapping the hint text appends a default row with the only_one cycle text. Its last two
        // arguments are "1" for a bit control and empty otherwise.
        mBinding.emptyHintText.setOnClickListenerWithDebounce {
            val item = TimingTriggerItem(
                0,
                1,
                1,
                "",
                "",
                getString(R.string.only_one),
                1,
                if (isBit) "1" else "",
                if (isBit) "1" else ""
            )
            // addData reports the insert itself, also when the row replaces the empty view.
            adapter.addData(item)
            // After the add, size - 1 is the new row, so the list scrolls to it.
            recyclerView.scrollToPosition(adapter.data.size - 1)
        }
        val timingAdapter = TimingEffectSetAdapter(isBit, openStatusDesc, closeStatusDesc).apply {
            addChildClickViewIds(R.id.destine_del, R.id.destine_open_or_close,
                R.id.execution_state,
                R.id.destine_execution_period,
                R.id.destine_start,
                R.id.destine_end
            )
            // The row object is taken by the clicked position, and each branch changes it directly
            // before refreshing that position.
            setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                when (view.id) {
                    R.id.destine_del -> {
                        adapter.remove(position)
                    }

                    R.id.destine_start -> {
                        val dialog = SelectTime2Dialog()
                        // The dialog is preset only when the time is non-empty and parseHourMinute
                        // returns a pair. Otherwise it opens with its own defaults.
                        if (item.startTime.isNotEmpty()) {
                            DateTimeUtils.parseHourMinute(item.startTime)?.apply {
                                dialog.hour = first
                                dialog.minute = second
                            }
                        }
                        dialog.setSelectCallback {
                            item.startTime = it
                            adapter.notifyItemChanged(position)
                        }
                        dialog.showDialogFragment(mContext.supportFragmentManager)
                    }

                    R.id.destine_end -> {
                        val dialog = SelectTime2Dialog()
                        if (item.endTime.isNotEmpty()) {
                            DateTimeUtils.parseHourMinute(item.endTime)?.apply {
                                dialog.hour = first
                                dialog.minute = second
                            }
                        }
                        dialog.setSelectCallback {
                            item.endTime = it

                            //结束时间有值则变为时间段
                            if (item.endTime.isNotEmpty()) {
                                item.timeType = 2
                            }
                            adapter.notifyItemChanged(position)
                        }
                        dialog.showDialogFragment(mContext.supportFragmentManager)
                    }

                    R.id.execution_state -> {
                        val dialog = SelectItemDialog(1)
                        // A value not in stateValueList, such as "" on a new non-bit row, gives -1
                        // as the selected position.
                        dialog.setSelectedPosition(stateValueList.indexOf(item.targetResultValue))
                        dialog.setTitle(getString(R.string.execution_state))
                        dialog.setItems(stateList)
                        dialog.setSelectCallback {
                            // The picked index reads both lists at once. For example, 1 stores the
                            // close text and "0".
                            item.targetResult = stateList[it]
                            item.targetResultValue = stateValueList[it]
                            adapter.notifyItemChanged(position)
                        }
                        dialog.showDialogFragment(mContext.supportFragmentManager)
                    }

                    R.id.destine_execution_period -> {
                        val dialog = SelectItemDialog(2)
                        // A new row has a cycle value of 1, so it opens at index 0.
                        dialog.setSelectedPosition(cycleValueList.indexOf(item.cyclePeriodValue))
                        dialog.setTitle(getString(R.string.execute_cycle))
                        dialog.setItems(cycleList)
                        dialog.setSelectCallback {
                            item.cyclePeriod = cycleList[it]
                            // For example, index 1 stores the every_day text and 2.
                            item.cyclePeriodValue = cycleValueList[it]
                            adapter.notifyItemChanged(position)
                        }
                        dialog.showDialogFragment(mContext.supportFragmentManager)
                    }

                    R.id.destine_open_or_close -> {
                        // Toggles between 1 and 0. Any other value becomes 1.
                        item.status = if (item.status == 1) 0 else 1
                        adapter.notifyItemChanged(position)
                    }

                }
            }
        }
        return timingAdapter
    }

    override fun showLastDivider() = true
    //endregion

    fun saveTimingItems() {
        // The return inside the inline forEach leaves saveTimingItems itself. The first row with
        // an empty target value or start time shows a toast, and then nothing at all is sent. An
        // empty list sends an empty list.
        val timingTriggerSetItems = arrayListOf<TimingTriggerSetItem>()
        adapter.data.forEach {
            if (it.targetResultValue.isEmpty()) {
                showToast(getString(R.string.target_value_no_null), true)
                return
            }
            if (it.startTime.isEmpty()) {
                showToast(getString(R.string.target_time_no_null), true)
                return
            }
            timingTriggerSetItems.add(
                TimingTriggerSetItem(
                    it.id,
                    it.timeType,
                    it.startTime,
                    it.endTime,
                    it.cyclePeriodValue,
                    it.targetResultValue,
                    it.status
                )
            )
        }
        // deviceControlId is still -1 here if initView stopped early.
        viewModel.setMonitorAlarmData(deviceControlId, timingTriggerSetItems)
    }

    fun loadControlStatus(item: ControlStatusItem) {
        // This replaces only the rows. isBit, the status texts and the option lists keep the
        // values from initView.
        adapter.setList(item.timingTriggerItems)
    }
}
