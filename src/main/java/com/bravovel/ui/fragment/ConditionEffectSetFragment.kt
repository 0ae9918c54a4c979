/*
 * Edits the condition-trigger rows of one device control: newInstance packs a category id and a
 * ControlStatusItem into arguments, and initView unpacks them into the label lists and the rows.
 * Rows are edited in place through child-view clicks that open selection dialogs, each writing the
 * chosen label and value back to the row and redrawing it. Device controls collected from the view
 * model fill the parallel name and id lists those dialogs read. submitConditions checks every row
 * and hands the rest to the view model, and a true setResult makes an AutoTriggerSetActivity host
 * reload.
 */
package com.bravovel.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravovel.R
import com.bravovel.base.MyBaseRefreshListFragment
import com.bravovel.databinding.FragmentRefreshListSetBinding
import com.bravovel.entity.ConditionTriggerItem
import com.bravovel.entity.ConditionTriggerSetItem
import com.bravovel.entity.ControlStatusItem
import com.bravovel.entity.DeviceControlItem
import com.bravovel.manager.showToast
import com.bravovel.ui.activity.AutoTriggerSetActivity
import com.bravovel.ui.adapter.ConditionEffectSetAdapter
import com.bravovel.ui.dialog.SelectItemDialog
import com.bravovel.ui.viewmodel.ConditionEffectSetViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import constant.ApiField
import factory.ViewFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.dp2px

class ConditionEffectSetFragment :
    MyBaseRefreshListFragment<ConditionEffectSetViewModel, FragmentRefreshListSetBinding, ConditionTriggerItem>() {

    private var categoryId = -1
    /**
     * Id of the control whose triggers are shown, and the id submitConditions saves them under; -1
     * until initView accepts the arguments.
     */
    private var deviceControlId = -1
    private var isBit = true
    private var openStatusDesc = ""
    private var closeStatusDesc = ""
    private var stateList = ArrayList<String>()
    /**
     * Runs parallel to stateList: the open description pairs with "1" and the close description
     * with "0".
     */
    private val stateValueList = arrayListOf("1", "0")
    private var cycleList = ArrayList<String>()

    /**
     * Parallel to cycleList: index 0 holds the only_one label with value 1, index 1 the
     * data-period label with value 2.
     */
    private val cycleValueList = arrayListOf(1, 2)

    /**
     * deviceNameList and deviceIdList are filled in the same loop, so index n in both lists
     * describes deviceControlList[n].
     */
    private var deviceControlList = ArrayList<DeviceControlItem>()
    private var deviceNameList = ArrayList<String>()
    private var deviceIdList: ArrayList<Int> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        // Scoped to the view's lifecycle, collected while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.deviceControlList.collect {
                        deviceControlList = it.list
                        // Both lists are cleared before refilling so each emission replaces the
                        // old entries and the two lists stay the same length.
                        deviceNameList.clear()
                        deviceIdList.clear()
                        it.list.forEach { control ->
                            deviceNameList.add(control.deviceControlName)
                            deviceIdList.add(control.deviceControlId)
                        }
                        (adapter as ConditionEffectSetAdapter).setDeviceControls(deviceControlList)
                        // A full redraw, since any row may show a device from the new list.
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    viewModel.setResult.collect {
                        val activity = activity
                        // Ignored when the result is false or the host is some other activity.
                        if (it && activity is AutoTriggerSetActivity) {
                            activity.initData2()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createAdapter(): BaseQuickAdapter<ConditionTriggerItem, BaseViewHolder> {
        // Tapping the empty hint appends a new row; its two isBit-dependent fields get "1" for a
        // bit control and an empty string otherwise.
        this.mBinding.emptyHintText.setOnClickListenerWithDebounce {
            val name = getString(R.string.only_one)
            val item = ConditionTriggerItem(
                0,
                1,
                "",
                1,
                name,
                if (isBit) "1" else "",
                if (isBit) "1" else "",
                0,
                "",
                1,
                ""
            )
            // addData reports the insert itself, also when the row replaces the empty view.
            adapter.addData(item)
            // The new row is last, so with three rows it scrolls to position 2.
            recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        return ConditionEffectSetAdapter(
            isBit,
            openStatusDesc,
            closeStatusDesc
        ).apply {
            // Only these ids are routed to onItemChildClick; a new clickable view in the row
            // layout needs its id added here.
            addChildClickViewIds(
                R.id.bt_delete,
                R.id.tv_switch,
                R.id.tv_result_value,
                R.id.tv_cycle_value,
                R.id.tv_child_device,
                R.id.tv_operator,
                R.id.tv_trigger_value
            )
            setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
        }
    }

    private fun onItemChildClick(
        view: View,
        i: Int
    ) {
        // Each branch mutates this row object in place and then calls notifyItemChanged(i) to
        // redraw it.
        val item = adapter.getItem(i)
        when (view.id) {
            R.id.bt_delete -> {
                adapter.remove(i)
            }

            R.id.tv_switch -> {
                // Toggles 1 to 0; any other value, 0 or otherwise, becomes 1.
                item.status =  if (item.status == 1) 0 else 1
                adapter.notifyItemChanged(i)
            }

            R.id.tv_cycle_value -> {
                val dialog = SelectItemDialog(2)
                // indexOf gives -1 when the row's current value is neither 1 nor 2.
                dialog.setSelectedPosition(cycleValueList.indexOf(item.cyclePeriodValue))
                dialog.setTitle(getString(R.string.text_trigger_execution_cycle))
                dialog.setItems(cycleList)
                dialog.setSelectCallback {
                    // Label and value are set together from the same index so the two stay paired.
                    item.cyclePeriod = cycleList[it]
                    item.cyclePeriodValue = cycleValueList[it]
                    adapter.notifyItemChanged(i)
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }

            R.id.tv_child_device -> {
                val dialog = SelectItemDialog(4)
                dialog.setTitle(getString(R.string.text_trigger_conditional_device))
                dialog.setItems(deviceNameList)
                // Looks up the current device by id, because the name list may hold repeated
                // names.
                dialog.setSelectedPosition(deviceIdList.indexOf(item.triggerConditionDeviceControlId))
                dialog.setSelectCallback {
                    item.triggerConditionDeviceName = deviceNameList[it]
                    item.triggerConditionDeviceControlId = deviceIdList[it]
                    adapter.notifyItemChanged(i)
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }

            R.id.tv_operator -> {
                val dialog = SelectItemDialog(5)
                dialog.setTitle(getString(R.string.text_trigger_operation))
                dialog.setItems(ApiField.OPERATOR_NAME_LIST)
                // The operator name and value lists in ApiField share indexes, so the same
                // position selects the name shown and the value stored.
                dialog.setSelectedPosition(ApiField.OPERATOR_VALUE_LIST.indexOf(item.operator))
                dialog.setSelectCallback {
                    item.operator = ApiField.OPERATOR_VALUE_LIST[it]
                    adapter.notifyItemChanged(i)
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }

            R.id.tv_trigger_value -> {
                val dialog = SelectItemDialog(1)
                val triggerList = ArrayList<String>()
                // Offers the open and close descriptions of the control picked for this row; with
                // no device picked yet, or an id not in the list, the dialog opens with no items.
                deviceControlList.forEach {
                    if (it.deviceControlId == item.triggerConditionDeviceControlId) {
                        triggerList.add(it.openStatusDesc)
                        triggerList.add(it.closeStatusDesc)
                    }
                }
                // Positions 0 and 1 of triggerList line up with "1" and "0" here because the open
                // description is added before the close one.
                dialog.setSelectedPosition(stateValueList.indexOf(item.triggerConditionResult))
                dialog.setTitle(getString(R.string.text_trigger_condition))
                dialog.setItems(triggerList)
                dialog.setSelectCallback {
                    item.triggerConditionResult = stateValueList[it]
                    adapter.notifyItemChanged(i)
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }

            R.id.tv_result_value -> {
                val dialog = SelectItemDialog(1)
                dialog.setSelectedPosition(stateValueList.indexOf(item.targetResultValue))
                dialog.setTitle(getString(R.string.text_trigger_effect_status))
                // Offers this fragment's own control states from initView, unlike the trigger
                // value branch, which uses the chosen device's states.
                dialog.setItems(stateList)
                dialog.setSelectCallback {
                    item.targetResult = stateList[it]
                    item.targetResultValue = stateValueList[it]
                    adapter.notifyItemChanged(i)
                }
                dialog.showDialogFragment(mContext.supportFragmentManager)
            }
        }
    }

    /**
     * Divider and header top padding are both 10dp.
     */
    override fun getDividerHeight(): Int { return dp2px(10) }

    override fun getHeaderPaddingTop(): Int { return dp2px(10) }

    override fun showLastDivider(): Boolean { return true }

    fun isRefreshEnabled(): Boolean { return false }

    override fun createEmptyView(view: View): View { return ViewFactory.createEmptyView(mContext, view) }

    override fun createHeaderView(view: View): View { return ViewFactory.createHeaderView(mContext, view) }

    override fun createFooterView(view: View): View { return ViewFactory.createFooterView(mContext, view) }

    override fun createRecyclerView(): RecyclerView {
        return this.mBinding.listRecycler
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return this.mBinding.refreshLayout
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle, a -1 category, a missing parcel or a -1 control id each end
        // setup here, before super.initView runs.
        val arguments = arguments?: return
        categoryId = arguments.getInt("extra_category_id", -1)
        if (categoryId == -1) return
        val controlStatusItem = arguments.getParcelable<ControlStatusItem>("extra_control_status") ?: return
        if (controlStatusItem.deviceControlId == -1) return
        deviceControlId = controlStatusItem.deviceControlId
        // isBit and the two descriptions feed createAdapter, so they are set before the base
        // setup, after which adapter is used.
        isBit = controlStatusItem.isBit()
        openStatusDesc = controlStatusItem.openStatusDesc ?: ""
        closeStatusDesc = controlStatusItem.closeStatusDesc ?: ""
        stateList.clear()
        stateList.add(openStatusDesc)
        stateList.add(closeStatusDesc)
        // The cycle labels are read from resources here, where the fragment is attached, rather
        // than in the field initialisers.
        cycleList.clear()
        cycleList.add(getString(R.string.only_one))
        cycleList.add(getString(R.string.text_data_period_value))
        super.initView(view, savedInstanceState)
        // Pull-to-refresh is switched off; the rows come from the arguments, not from a reload.
        refreshLayout.setEnableRefresh(false)
        adapter.setList(controlStatusItem.conditionTriggerItems)
        if (controlStatusItem.conditionTriggerItems.isEmpty()) {
            this.removeEmptyView()
        }
    }

    // The device list flow keeps nothing for a late collector, so it is asked for once the page collects.
    override fun lazyInit() {
        super.lazyInit()
        viewModel.fetchMonitorDeviceList()
    }

    /**
     * Replaces all rows with those of the given item, so unsubmitted edits are dropped.
     */
    fun loadConditionItems(controlStatusItem: ControlStatusItem) {
        adapter.setList(controlStatusItem.conditionTriggerItems)
    }

    /**
     * Checks the rows in order; the first row with an empty target value, a device id of 0 or
     * below, or an empty trigger result shows a toast. The return inside the inline forEach leaves
     * submitConditions itself, so nothing is sent. An empty list passes and is sent as an empty
     * list.
     */
    fun submitConditions() {
        val list = arrayListOf<ConditionTriggerSetItem>()
        adapter.data.forEach {
            if (it.targetResultValue.isEmpty()) {
                showToast(getString(R.string.target_value_no_null), true)
                return
            }
            if (it.triggerConditionDeviceControlId <= 0) {
                showToast(getString(R.string.target_data_no_null), true)
                return
            }
            if (it.triggerConditionResult.isEmpty()) {
                showToast(getString(R.string.target_value_no_null), true)
                return
            }
            list.add(
                ConditionTriggerSetItem(
                    it.id,
                    it.status,
                    it.cyclePeriodValue,
                    it.triggerConditionDeviceControlId,
                    it.triggerConditionResult,
                    it.targetResultValue,
                    it.operator,
                )
            )
        }
        // Sent under the control id from initView; the outcome comes back through setResult in
        // initObserver.
        viewModel.setMonitorAlarmData(deviceControlId, list)
    }

    companion object {
        fun newInstance(categoryId: Int, controlStatusItem: ControlStatusItem): ConditionEffectSetFragment {
            val fragment = ConditionEffectSetFragment()
            val bundle = Bundle()
            // These keys must match the ones initView reads, or setup stops early.
            bundle.putInt("extra_category_id", categoryId)
            bundle.putParcelable("extra_control_status", controlStatusItem)
            fragment.arguments = bundle
            return fragment
        }
    }
}
