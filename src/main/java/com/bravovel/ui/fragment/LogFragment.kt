/*
 * Shows a device's log one day at a time: one list holds dates and the other holds the log entries
 * for the selected date. Date pages arrive through viewModel.dateList. The first page replaces the
 * date list and requests that day's log. Later pages, fetched by load-more, are appended.
 * selectedDate keeps the last date received and is passed to getDate as the cursor for the next
 * page. Tapping a date or pulling to refresh calls requestData, which loads the log for
 * dateAdapter.selectedPosition. Results arrive through viewModel.deviceLog.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.hutool.core.date.DateTime
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentLogBinding
import com.bravovel.ui.adapter.LogAdapter
import com.bravovel.ui.adapter.LogDateAdapter
import com.bravovel.ui.viewmodel.LogViewModel
import com.xz.common.ext.disableChangeAnimation
import event.EventMessage
import factory.ViewFactory
import kotlinx.coroutines.launch
import util.ColorUtils

class LogFragment : MyBaseFragment<LogViewModel, FragmentLogBinding>() {
    /**
     * Null until the first date page arrives, so null means the next page replaces the list rather
     * than appending to it.
     */
    private var selectedDate: DateTime? = null

    /**
     * Stays -1 when the fragment was created without the "extra_device_id" argument.
     */
    private var deviceId = -1

    private lateinit var dateAdapter: LogDateAdapter

    private lateinit var logAdapter: LogAdapter

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // Event 10000 ends a refresh that is still running
        if (msg.code == 10000) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // flows are collected again each time.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dateList.collect {
                        if (selectedDate == null) {
                            dateAdapter.setList(it)
                            // The log is requested only after the first page fills the adapter,
                            // since requestData reads an item from it.
                            requestData()
                        } else {
                            dateAdapter.addData(it)
                            dateAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // The last item's date becomes the cursor that requestMonthData passes to
                        // getDate.
                        selectedDate = it[it.lastIndex].date
                    }
                }
                launch {
                    viewModel.deviceLog.collect {
                        logAdapter.setList(it.list)
                    }
                }
            }
        }
    }

    private fun requestMonthData() {
        viewModel.getDate(mContext.getString(R.string.month), selectedDate)
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        deviceId = arguments?.getInt("extra_device_id", -1) ?: -1

        mBinding.refreshLayout.setOnRefreshListener {
            requestData()
        }

        mBinding.firstList.disableChangeAnimation()
        dateAdapter = LogDateAdapter(0)
        dateAdapter.loadMoreModule.isEnableLoadMore = true
        dateAdapter.loadMoreModule.isAutoLoadMore = true
        // Auto load-more fires requestMonthData as the end of the date list nears;
        // loadMoreComplete in the collector re-arms it.
        dateAdapter.loadMoreModule.setOnLoadMoreListener {
            requestMonthData()
        }
        dateAdapter.setOnItemClickListener{ _, _, position ->
            val item = dateAdapter.getItem(position)
            if (item.isHeader) {
                return@setOnItemClickListener
            }
            // A tap on the already selected date is ignored, so no duplicate log request is made.
            if (dateAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            val previousPosition = dateAdapter.selectedPosition
            dateAdapter.selectedPosition = position
            // Both the old and new rows are redrawn so the highlight moves.
            dateAdapter.notifyItemChanged(previousPosition)
            dateAdapter.notifyItemChanged(dateAdapter.selectedPosition)

            requestData()
        }
        mBinding.firstList.adapter = dateAdapter

        mBinding.logRv.disableChangeAnimation()
        logAdapter = LogAdapter()
        mBinding.logRv.adapter = logAdapter
        logAdapter.setEmptyView(ViewFactory.createView(mContext, mBinding.logRv, ColorUtils.getColor(mContext, R.color.color_divider)))
    }

    // The days are built at once (no server), so they are asked for once the page collects them.
    override fun lazyInit() = requestMonthData()

    override fun requestData() {
        // Sends the selected date as "yyyy-MM-dd".
        viewModel.getLog(deviceId, dateAdapter.getItem(dateAdapter.selectedPosition).date.toString("yyyy-MM-dd"))
    }

    companion object {
        /**
         * Stores deviceId under the same key that initView reads.
         */
        fun newInstance(deviceId: Int): LogFragment {
            return LogFragment().apply {
                arguments = Bundle().apply { putInt("extra_device_id", deviceId) }
            }
        }
    }
}
