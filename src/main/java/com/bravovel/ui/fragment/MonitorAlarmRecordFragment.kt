/*
 * Shows a paged, pull-to-refresh list of alarm records for an order, optionally limited to one
 * device. newInstance puts the ids into the arguments, initView reads them, and requestData asks
 * the view model for the current page. While the view is started, a collector receives each page:
 * it replaces or appends the adapter data, passes the page's last and first item ids to setAsRead,
 * and ends load-more on a short page. It then posts whether any shown item is unread.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravovel.base.MyBaseRefreshListFragment
import com.bravovel.databinding.FragmentMyBaseRefreshListBinding
import com.bravovel.entity.MonitorAlarmRecordEntity
import com.bravovel.entity.MonitorAlarmRecordItem
import event.EventMessage
import com.bravovel.ui.adapter.MonitorAlarmRecordAdapter
import com.bravovel.ui.viewmodel.MonitorAlarmRecordViewModel
import util.ColorUtils
import factory.ViewFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Alarm record list of an order, optionally limited to one device.
 **/
class MonitorAlarmRecordFragment : MyBaseRefreshListFragment<MonitorAlarmRecordViewModel,FragmentMyBaseRefreshListBinding,MonitorAlarmRecordItem>() {

    /**
     * Stays -1 when the argument is missing.
     */
    private var orderId = -1

    /**
     * -1 means no device filter; requestData sends null in that case.
     */
    private var deviceId = -1

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // pages are only applied to a started view.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.alarmRecords.collect(AlarmRecordCollector(this@MonitorAlarmRecordFragment))
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            orderId = it.getInt(ARG_ORDER_ID, -1)
            deviceId = it.getInt(ARG_DEVICE_ID, -1)
        }
        super.initView(rootView, savedInstanceState)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun requestData() {
        // With newInstance(5), deviceId stays -1, so page pageIndex of order 5 is requested for
        // all devices.
        viewModel.getMonitorAlarmRecord(orderId,pageIndex, if(deviceId == -1) null else deviceId){
            removeEmptyView()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<MonitorAlarmRecordItem, BaseViewHolder> {
        return MonitorAlarmRecordAdapter()
    }

    override fun createEmptyView(rootView: View): View {
        return ViewFactory.createEmptyView(mContext,rootView)
    }

    override fun createFooterView(rootView: View): View {
        return ViewFactory.createFooterView(mContext,rootView)
    }

    override fun createHeaderView(rootView: View): View {
        return ViewFactory.createHeaderView(mContext,rootView)
    }

    override fun getHeaderPaddingTop(): Int {
        return ColorUtils.dp(10)
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun getDividerHeight(): Int {
        return ColorUtils.dp(10)
    }

    override fun createRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // Only event code 10000 finishes a running refresh; every other code goes to the base
        // handler alone.
        if(msg.code == 10000){
            if(refreshLayout.isRefreshing){
                refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Holds the fragment and reads its paging state, adapter and view model on each emitted page.
     */
    class AlarmRecordCollector(val fragment: MonitorAlarmRecordFragment): FlowCollector<MonitorAlarmRecordEntity> {
        override suspend fun emit(data: MonitorAlarmRecordEntity) {
            collectEntity(data)
        }

        suspend fun collectEntity(it: MonitorAlarmRecordEntity) {
            // Page 1 replaces the whole list, so a refresh drops older items; later pages append.
            if (fragment.pageIndex == 1) {
                fragment.adapter.setList(it.list)
                if(it.list.isEmpty()){
                    fragment.removeEmptyView()
                }
            } else {
                fragment.adapter.addData(it.list)
            }

            if(it.list.isNotEmpty()){
                fragment.viewModel.setAsRead(fragment.orderId,it.list[it.list.size - 1].id,it.list[0].id)
            }

            // A page with fewer than 20 items, for example 7 or an empty one, ends load-more; a
            // full page of 20 leaves it open for the next request.
            if (it.list.size < 20) {
                fragment.getLoadMoreModule()?.loadMoreEnd()
            } else {
                fragment.getLoadMoreModule()?.loadMoreComplete()
            }

            // Scans all adapter data, not just this page; return@forEach only skips to the next
            // item, and the flag stays true once set.
            var isUnread = false
            fragment.adapter.data.forEach { item ->
                if(!item.isRead){
                    isUnread = true
                    return@forEach
                }
            }
            BusUtils.post("bus_tag_monitor_update",isUnread)
        }
    }

    companion object{
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_DEVICE_ID = "device_id"

        /**
         * A null deviceId leaves its key unset, so initView falls back to -1.
         */
        fun newInstance(orderId: Int, deviceId: Int? = null):MonitorAlarmRecordFragment{
            val bundle = Bundle()
            bundle.putInt(ARG_ORDER_ID, orderId)
            deviceId?.let {
                bundle.putInt(ARG_DEVICE_ID,it)
            }
            val fragment = MonitorAlarmRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
