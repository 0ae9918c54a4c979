/*
 * Lets the user edit a list of alarm rules for an order, and optionally for one device, and save
 * them. requestData loads the device controls first. Their collector fills the parallel name and
 * id lists, hands the controls to the adapter, and then loads the alarm rules, so rule rows can
 * always be matched to controls. Row clicks open selection dialogs that write the picked value
 * straight into the row's item. saveSetList checks every row before sending, and a successful save
 * reloads the rules.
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
import com.bravovel.entity.DeviceControlItem
import com.bravovel.entity.MonitorAlarmSetItem
import com.bravovel.manager.showToast
import com.bravovel.ui.adapter.MonitorAlarmSetAdapter
import com.bravovel.ui.dialog.SelectItemDialog
import com.bravovel.ui.viewmodel.MonitorAlarmSetViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import constant.ApiField
import event.EventMessage
import kotlinx.coroutines.launch
import factory.ViewFactory
import util.ColorUtils

/**
 * 告警设置页面
 *
 */
class MonitorAlarmSetFragment :
    MyBaseRefreshListFragment<MonitorAlarmSetViewModel, FragmentRefreshListSetBinding, MonitorAlarmSetItem>() {
    /**
     * -1 means no id was given; calls pass the device id as null in that case.
     */
    private var orderId = -1
    private var deviceId = -1
    private var deviceControlList = ArrayList<DeviceControlItem>()
    /**
     * Kept index-aligned with deviceControlIds, so a dialog position p shows deviceControlNames[p]
     * and stores deviceControlIds[p].
     */
    private var deviceControlNames = ArrayList<String>()
    private var deviceControlIds = ArrayList<Int>()
    /**
     * Trigger value codes by dialog position: position 0 stores "1" and is shown with the
     * control's open description, position 1 stores "0" and is shown with its close description.
     */
    private var stateValues = arrayListOf("1","0")
    /**
     * createAdapter reads this field, so it must be assigned before the adapter is built; reading
     * a lateinit property before that throws.
     */
    private lateinit var frequencyList: ArrayList<String>

    companion object {
        // Omitting deviceId leaves "device_id" out of the bundle, so initView reads its -1
        // default.
        fun newInstance(orderId: Int, deviceId: Int? = null): MonitorAlarmSetFragment {
            val fragment = MonitorAlarmSetFragment()
            val bundle = Bundle()
            bundle.putInt("order_id", orderId)
            if (deviceId != null) {
                bundle.putInt("device_id", deviceId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showLastDivider(): Boolean = true
    override fun getHeaderPaddingTop(): Int = ColorUtils.dp2px(10)
    override fun getDividerHeight(): Int = ColorUtils.dp2px(10)
    override fun isLoadMoreEnabled(): Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View, savedInstanceState: Bundle?) {
       arguments?.let {
           orderId = it.getInt("order_id", -1)
           deviceId = it.getInt("device_id", -1)
       }
        // This runs before super.initView, so the list already exists if adapter creation happens
        // inside the base initialisation.
        frequencyList = mContext.resources.getStringArray(R.array.alarm_frequency).toCollection(ArrayList())
        super.initView(view, savedInstanceState)
        mBinding.emptyHintText.setOnClickListenerWithDebounce {
            // Appends a blank rule; it cannot be saved until its name, target control and target
            // value are filled.
            adapter.data.add(MonitorAlarmSetItem(0,"",1,0,1,"" ,1))
            // With one row now, the list was empty before, so the whole list is refreshed;
            // otherwise only the new last position is announced.
            if (adapter.data.size == 1) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemInserted(adapter.data.size -1)
            }
        }
    }

    fun saveSetList() {
        var errorMessage: String? = null

        // Rows are checked in order, and each row is checked for name, then target control, then
        // target value; the first failure stops the loop. For example, if row 1 is valid and row 2
        // has an empty name, only the name message is shown and nothing is saved. An empty list
        // has no failures and is saved as is.
        for (item in adapter.data) {
            if (item.name.isEmpty()) {
                errorMessage = getString(R.string.name_no_null)
                break
            }
            if(item.targetDeviceControlId <=0) {
                errorMessage = getString(R.string.target_data_no_null)
                break
            }
            if(item.targetValue.isEmpty()) {
                errorMessage = getString(R.string.target_value_no_null)
                break
            }
        }

        if (errorMessage != null) {
            showToast(this, errorMessage, true)
            return
        }
        viewModel.saveMonitorAlarmData(orderId,adapter.data, if (deviceId == -1) null else deviceId)
    }

    fun refreshList() {
        // Reloads the rule list with the device id mapped from -1 to null.
        viewModel.loadMonitorAlarmSet(orderId, if (deviceId == -1) null else deviceId) {
            removeEmptyView()
        }
    }
    override fun createHeaderView(parent: View): View = ViewFactory.createHeaderView(mContext, parent)
    override fun createFooterView(parent: View): View = ViewFactory.createFooterView(mContext, parent)
    override fun createEmptyView(parent: View): View = ViewFactory.createEmptyView(mContext, parent)
    override fun createRecyclerView(): RecyclerView = mBinding.listRecycler
    override fun createRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout
    /**
     * Only the device controls are requested here; the rules load after the deviceList collector
     * runs.
     */
    override fun requestData() {
        viewModel.loadMonitorDeviceList(orderId)
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // Event code 10000 starts an auto refresh, but only when pulling to refresh is enabled.
        if (msg.code == 10000) {
            if (refreshLayout.isEnabled)
                refreshLayout.autoRefresh()
        }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run in parallel and are restarted each time the view reaches
            // STARTED, and cancelled when it stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.deviceList.collect { data ->
                        deviceControlList = data.list
                        // The lists are cleared and rebuilt together so they stay aligned with
                        // data.list.
                        deviceControlNames.clear()
                        deviceControlIds.clear()
                        data.list.forEach {
                            deviceControlNames.add(it.deviceControlName)
                            deviceControlIds.add(it.deviceControlId)
                        }
                        (adapter as MonitorAlarmSetAdapter).deviceControlList = deviceControlList
                        // Rules are loaded only after the controls are known, so the adapter and
                        // dialogs can resolve each rule's target control.
                        refreshList()
                    }
                }
                launch {
                    viewModel.alarmSet.collect { data ->
                        refreshLayout.finishRefresh()
                        adapter.setList(data.list)
                        if (data.list.isEmpty())
                            removeEmptyView()
                    }
                }
                launch {
                    // Each save result triggers a reload of the rules from the view model.
                    viewModel.saveResult.collect {
                        refreshList()
                    }
                }
            }
        }
    }
    override fun createAdapter(): BaseQuickAdapter<MonitorAlarmSetItem, BaseViewHolder> {
        val adapter = MonitorAlarmSetAdapter()
        adapter.frequencyList = frequencyList
        adapter.addChildClickViewIds(R.id.ivDel, R.id.ivState, R.id.tvFrequency, R.id.tvTargetDevice,R.id.tvOperator,R.id.tvTriggerValue)
        adapter.setOnItemChildClickListener { adapter2, view, position ->
            val item = adapter2.getItem(position) as MonitorAlarmSetItem
            when(view.id) {
                // Only removes the row locally; the deletion takes effect on the next saveSetList.
                R.id.ivDel -> adapter2.remove(position)
                R.id.tvFrequency -> {
                    val s = SelectItemDialog(3).also {
                        it.setTitle(getString(R.string.alarm_frequency))
                        it.setItems(frequencyList)
                        // indexOf gives -1 when the row's frequency is not in
                        // FREQUENCY_VALUE_LIST. Display names come from the alarm_frequency
                        // resource and map to values by index.
                        it.setSelectedPosition(ApiField.FREQUENCY_VALUE_LIST.indexOf(item.frequency))
                        it.setSelectCallback {p->
                            item.frequency = ApiField.FREQUENCY_VALUE_LIST[p]
                            adapter2.notifyItemChanged(position)
                        }
                    }
                    s.showDialogFragment(mContext.supportFragmentManager)
                }
                R.id.ivState -> {
                    // Toggles status between 1 and 0; any other value becomes 1.
                    item.status = if(item.status == 1) 0 else 1
                    adapter2.notifyItemChanged(position)
                }
                R.id.tvTargetDevice -> {
                    val s = SelectItemDialog(4).also {
                        it.setTitle(getString(R.string.target_device))
                        it.setItems(deviceControlNames)
                        // Preselects the row's current control, or -1 if its id is not among the
                        // loaded controls.
                        it.setSelectedPosition(deviceControlIds.indexOf(item.targetDeviceControlId))
                        it.setSelectCallback {p->
                            item.targetDeviceControlId = deviceControlIds[p]
                            adapter2.notifyItemChanged(position)
                        }
                    }
                    s.showDialogFragment(mContext.supportFragmentManager)
                }
                R.id.tvOperator -> {
                    val s = SelectItemDialog(5).also {
                        it.setTitle(getString(R.string.trigger_condition))
                        it.setItems(ApiField.OPERATOR_NAME_LIST)
                        // OPERATOR_NAME_LIST supplies the labels and OPERATOR_VALUE_LIST the
                        // stored values at the same index.
                        it.setSelectedPosition(ApiField.OPERATOR_VALUE_LIST.indexOf(item.operator))
                        it.setSelectCallback {p->
                            item.operator = ApiField.OPERATOR_VALUE_LIST[p]
                            adapter2.notifyItemChanged(position)
                        }
                    }
                    s.showDialogFragment(mContext.supportFragmentManager)
                }
                R.id.tvTriggerValue -> {
                    val valueNames = ArrayList<String>()
                    // Adds an open and close description pair for each control whose id matches
                    // the row's target, so one match gives two choices that line up with
                    // stateValues.
                    deviceControlList.forEach {
                        if (it.deviceControlId == item.targetDeviceControlId) {
                            valueNames.add(it.openStatusDesc)
                            valueNames.add(it.closeStatusDesc)
                        }
                    }
                    // For example, targetValue "0" preselects position 1, the close description; a
                    // value outside stateValues gives -1.
                    val triggerValue= stateValues.indexOf(item.targetValue)
                    val d = SelectItemDialog(1).also {
                        it.setSelectedPosition(triggerValue)
                        it.setTitle(getString(R.string.trigger_value))
                        it.setItems(valueNames)
                        it.setSelectCallback { p ->
                            item.targetValue = stateValues[p]
                            this@MonitorAlarmSetFragment.adapter.notifyItemChanged(position)
                        }
                    }
                    d.showDialogFragment(mContext.supportFragmentManager)
                }
            }
        }
        return adapter
    }
}
