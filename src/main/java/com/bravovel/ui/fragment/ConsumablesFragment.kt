/*
 * Shows a device's consumables in a list and a tab strip, with the replacement history of the
 * selected consumable in a second list. initView wires both lists, the tabs and pull-to-refresh,
 * and lazyInit asks the view model for the consumable list. Each list emission fills the first
 * adapter, rebuilds the tabs from the same list, selects tab 0 and posts whether any item has
 * status 2. Selecting a tab loads history by that item's consumableLinkId, and the history flow
 * fills the second list.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import util.ColorUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentConsumablesBinding
import com.bravovel.entity.ConsumableHistoryListEntity
import com.bravovel.entity.ConsumableItem
import com.bravovel.entity.ConsumableListEntity
import com.bravovel.ui.adapter.ConsumableAdapter
import com.bravovel.ui.adapter.ReplacementRecordAdapter
import com.bravovel.ui.dialog.RecordReplacementDialog
import com.bravovel.ui.viewmodel.ConsumablesViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import com.xz.common.view.tablayout.listener.OnTabSelectListener
import datetime.DateTimeUtils
import event.EventMessage
import factory.ViewFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConsumablesFragment : MyBaseFragment<ConsumablesViewModel, FragmentConsumablesBinding>() {

  companion object {
    /**
     * The device id is stored under the same key that initView reads back.
     */
    fun newInstance(deviceId: Int): ConsumablesFragment {
      val fragment = ConsumablesFragment()
      fragment.arguments = Bundle().apply {
        putInt("extra_device_id", deviceId)
      }
      return fragment
    }
  }

  /**
   * Stays -1 if the argument is missing, and requestData passes it on unchanged.
   */
  private var deviceId = -1
  /**
   * Kept in tab order, so a tab index selects the matching item; each list emission replaces it.
   */
  private var consumableList = arrayListOf<ConsumableItem>()
  private lateinit var consumableAdapter: ConsumableAdapter
  private lateinit var replacementRecordAdapter: ReplacementRecordAdapter

  override fun initObserver() {
    // Both flows are collected only while the view is at least STARTED, and collection restarts on
    // each return to that state.
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.getConsumableList().collect(ConsumableListCollector())
        }
        launch {
          viewModel.getConsumableHistory().collect(ConsumableHistoryCollector())
        }
      }
    }
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    deviceId = arguments?.getInt("extra_device_id", -1) ?: -1
    mBinding.refreshLayout.setOnRefreshListener { requestData() }
    mBinding.firstRecyclerView.apply {
      disableChangeAnimation()
      addItemDecoration(
        HorizontalDividerItemDecoration.Builder(mContext)
          .size(ColorUtils.dp2px(15))
          .colorResId(R.color.common_divider_line)
          .showLastDivider()
          .build()
      )
      // Only taps on the viewReplacementRecord child reach onItemChildClick.
      consumableAdapter = ConsumableAdapter().apply {
        addChildClickViewIds(R.id.viewReplacementRecord)
        setOnItemChildClickListener { adapter, view, position ->
          this@ConsumablesFragment.onItemChildClick(adapter, view, position)
        }
      }
      adapter = consumableAdapter
    }
    mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabReselect(p0: Int) {

      }

      override fun onTabSelect(p0: Int) {
        // Skips a tab index with no matching item, for example one selected before any list has
        // arrived.
        if (consumableList.size > p0) {
          viewModel.loadConsumableHistory(consumableList[p0].consumableLinkId)
        }
      }
    })
    mBinding.secondRecyclerView.apply {
      disableChangeAnimation()
      replacementRecordAdapter = ReplacementRecordAdapter().apply {
        val headerView =
          LayoutInflater.from(mContext).inflate(R.layout.view_replacement_record_header, mBinding.secondRecyclerView, false)
        addHeaderView(headerView)
      }
      adapter = replacementRecordAdapter
    }
    // The second list shows this view when it has no records; the header added above stays.
    replacementRecordAdapter.setEmptyView(ViewFactory.createView(mContext, mBinding.secondRecyclerView))
  }

  // The list flow keeps nothing for a late collector, so it is asked for once the page collects.
  override fun lazyInit() = requestData()

  override fun requestData() {
    viewModel.loadConsumableList(deviceId)
  }

  /**
   * Opens the dialog for the tapped item; the lambda it is given reloads the list when the dialog
   * calls it.
   */
  private fun onItemChildClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    val item = consumableAdapter.getItem(position)
    RecordReplacementDialog(deviceId, item) {
      requestData()
    }.showDialogFragment(mContext.supportFragmentManager)
  }

  override fun handleEvent(msg: EventMessage) {
    super.handleEvent(msg)
    // Checking isRefreshing means finishRefresh runs only while a pull-to-refresh is showing.
    if (msg.code == 10000 && mBinding.refreshLayout.isRefreshing) {
      mBinding.refreshLayout.finishRefresh()
    }
  }

  private inner class ConsumableListCollector : FlowCollector<ConsumableListEntity> {
    override suspend fun emit(value: ConsumableListEntity) {
      // Set if any item has status 2; for statuses 1, 2 and 1, true is posted.
      var hasWarning = false
      value.list.forEach {
        if (it.consumableStatus == 2) {
          hasWarning = true
        }
        // Rewritten in place before the adapter gets the list, turning a four-digit year with
        // seconds into a two-digit year with slashes and no seconds.
        it.startUsageTime =
          DateTimeUtils.convertFormat(it.startUsageTime, "yyyy-MM-dd HH:mm:ss", "yy/MM/dd HH:mm")
      }
      consumableAdapter.setList(value.list)
      consumableList = value.list
      val tabNames = Array(consumableList.count()) { index ->
        consumableList[index].consumableName
      }
      mBinding.tabLayout.setTabData(tabNames)
      // Every reload resets the selection to the first tab.
      mBinding.tabLayout.currentTab = 0
      BusUtils.post("bus_tag_consumable_update", hasWarning)
    }
  }

  private inner class ConsumableHistoryCollector : FlowCollector<ConsumableHistoryListEntity> {
    override suspend fun emit(value: ConsumableHistoryListEntity) {
      // Each emission replaces the whole history shown.
      replacementRecordAdapter.setList(value.list)
    }
  }

}
