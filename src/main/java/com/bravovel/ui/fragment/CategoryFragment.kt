/*
 * Shows one category's live control readings, its monitored devices, a two-option run-mode switch
 * and a water-quality line chart. Each resume calls requestData, which starts four view-model
 * fetches; initObserver collects the resulting flows and writes them into views and into the
 * fields deviceList, autoMode and checkMethod. A mode tap goes through a confirm dialog, then
 * either sends the change directly or through a SafetyVerifyDialog; a true runModelResult closes
 * that dialog and refetches the mode. A long press on the chart takes touch away from the scroll
 * view and the parent's refresh until the gesture ends.
 */
package com.bravovel.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentCategoryBinding
import com.bravovel.entity.ControlDataItem
import com.bravovel.entity.MonitorDeviceItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.ColorHelper
import com.bravovel.manager.LineChartHelper
import com.bravovel.manager.ThemeManager
import com.bravovel.ui.adapter.DeviceAdapter
import com.bravovel.ui.dialog.ConfirmTitleDialog
import com.bravovel.ui.dialog.ControlModeTipsDialog
import com.bravovel.ui.dialog.DialogCallback
import com.bravovel.ui.dialog.SafetyVerifyDialog
import com.bravovel.ui.viewmodel.CategoryViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.ext.setStartDrawable
import com.xz.common.view.recyclerview.GridItemDecoration
import kotlinx.coroutines.launch
import util.ColorUtils

class CategoryFragment : MyBaseFragment<CategoryViewModel, FragmentCategoryBinding>() {

    companion object {
        /**
         * Stores the id and name under the same keys that initView reads back into categoryId and
         * categoryName.
         */
        fun newInstance(categoryId: Int, categoryName: String): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putInt("extra_category_id", categoryId)
            bundle.putString("extra_category_name", categoryName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the complete list from the latest control data, hidden items included, for the
     * status-manage screen; while it is null, tapping the unit does nothing.
     */
    private var deviceList: ArrayList<ControlDataItem>? = null
    private lateinit var deviceAdapter: DeviceAdapter
    /**
     * True when the run-mode item with value 1 is checked; it decides which option is drawn as
     * selected and which tap is ignored.
     */
    private var autoMode = false
    /**
     * Set only by a chart long press and cleared at gesture end; the chart's touch listener reads
     * it.
     */
    private var chartTouching = false
    /**
     * Kept in a field so the runModelResult collector can dismiss it once the switch succeeds.
     */
    private var safetyVerifyDialog: SafetyVerifyDialog? = null

    /**
     * Stays -1 until initView copies it from the arguments; every fetch and navigation call uses
     * it.
     */
    private var categoryId: Int = -1
    private var categoryName: String = ""
    /**
     * Value 1 switches modes without verification; any other value is handed to
     * SafetyVerifyDialog.
     */
    private var checkMethod = 1

    override fun hasBus(): Boolean {
        return true
    }

    override fun initObserver() {
        // repeatOnLifecycle runs these collectors only while the view is at least STARTED,
        // cancelling them on stop and launching them again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                //获取实时控制数据
                launch {
                    viewModel.controlData.collect { entity ->
                        deviceList = entity.list
                        // Only items with isShow go to the realtime view, while deviceList keeps
                        // all of them; for example five items with two hidden display three.
                        val list = arrayListOf<ControlDataItem>()
                        entity.list.forEach {
                            if (it.isShow) list.add(it)
                        }
                        mBinding.realtimeDataView.setData(list)
                    }
                }
                //获取设备列表
                launch {
                    // Relies on deviceAdapter, which is lateinit and assigned only in initView.
                    viewModel.monitorDevices.collect { entity ->
                        deviceAdapter.setList(entity.list)
                    }
                }
                //获取运行模式状态
                launch {
                    viewModel.runModelData.collect { entity ->
                        checkMethod = entity.checkMethod
                        // Only the first item with runModelValue 1 sets autoMode; when no item has
                        // that value, autoMode keeps its previous state.
                        for (item in entity.list) {
                            if (item.runModelValue == 1) {
                                autoMode = item.isChecked
                                break
                            }
                        }
                        // The fifth view stands for mode 1 and the sixth for mode 2, so exactly
                        // one of them shows the selected icon.
                        mBinding.fifthTextView.setStartDrawable(
                            if (autoMode) R.mipmap.ic_select else R.mipmap.ic_unselect
                        )
                        mBinding.sixthTextView.setStartDrawable(
                            if (autoMode) R.mipmap.ic_unselect else R.mipmap.ic_select
                        )
                    }
                }
                //切换运行模式结果
                launch {
                    // A false result changes nothing, so an open verification dialog stays on
                    // screen.
                    viewModel.runModelResult.collect { result ->
                        if (result) {
                            safetyVerifyDialog?.dismiss()
                            viewModel.fetchRunModel(categoryId)
                        }
                    }
                }
                //获取水质实时数据
                launch {
                    viewModel.waterQuality.collect { entity ->
                        val titles = arrayOf(
                            mBinding.secondTextView,
                            mBinding.thirdTextView,
                            mBinding.fourthTextView
                        )
                        // Each list entry fills the title view at the same index with its title
                        // and an icon chosen from its component code.
                        entity.list.forEachIndexed { index, data ->
                            val textView = titles[index]
                            textView.visibility = View.VISIBLE
                            textView.text = data.title
                            val res =
                                ColorHelper.getIconResForCode(data.componentCode)
                            textView.setStartDrawable(res)
                        }
                        // Hides the title views past the list's end: with one entry the range 1..2
                        // hides the third and fourth views, and with three entries the range 3..2
                        // is empty.
                        for (i in entity.list.size..2) {
                            val textView = titles[i]
                            textView.visibility = View.GONE
                        }
                        LineChartHelper.bindWaterQualityData(
                            mContext,
                            mBinding.lineChart,
                            entity.list
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            categoryId = it.getInt("extra_category_id")
            categoryName = it.getString("extra_category_name", "")
        }
        mBinding.realtimeDataView.apply {
            setVisible = true
            // Tapping the unit opens the status-manage screen with the complete list, not only the
            // shown items.
            setUnit = {
                deviceList?.let { list ->
                    ActivityNavigator.openShowStatusManage(
                        mContext,
                        categoryId,
                        categoryName,
                        "1",
                        list
                    )
                }
            }
        }
        mBinding.recyclerView.apply {
            disableChangeAnimation()
            addItemDecoration(
                GridItemDecoration.Builder(mContext)
                    .setDividerHeight(ColorUtils.dpToPx(12))
                    .setDividerWidth(ColorUtils.dpToPx(15))
                    .setDividerColorRes(R.color.transparent)
                    .setIncludeEdge(false)
                    .build()
            )
            deviceAdapter = DeviceAdapter()
            // The clicked row's MonitorDeviceItem supplies the device id and name for the detail
            // screen.
            deviceAdapter.setOnItemClickListener { _, _, position ->
                val data = deviceAdapter.getItem(position) as MonitorDeviceItem
                ActivityNavigator.openDeviceDetail(
                    mContext,
                    categoryId,
                    categoryName,
                    data.deviceId,
                    data.deviceName
                )
            }
            adapter = deviceAdapter
        }
        // Styles the chart for the current day or night theme; dayNightChange repeats this call
        // after a theme switch.
        LineChartHelper.styleLineChart(
            mBinding.lineChart,
            ThemeManager.isDayMode()
        )
        val chart = mBinding.lineChart
        // Returning true for ACTION_MOVE while chartTouching is false swallows drags before the
        // chart sees them, so the page keeps scrolling. Once onChartLongPressed() sets chartTouching, moves reach
        // the chart.
        chart.setOnTouchListener { v, event ->
            (event?.action == MotionEvent.ACTION_MOVE && !chartTouching)
        }
        chart.setOnChartGestureListener(object : OnChartGestureListener {
            // Casts the parent to IntelligentFragment, so this fragment must sit inside one;
            // turning refresh off keeps a vertical drag on the chart from starting a
            // pull-to-refresh.
            override fun onChartLongPressed(me: MotionEvent) {
                (parentFragment as IntelligentFragment).setRefreshing(false)
                // With scrolling off, finger movement goes to the chart, and the highlight can
                // follow it.
                mBinding.scrollView.scrollingEnabled = false
                chartTouching = true
                val h =
                    chart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getValuesByTouchPoint(me.x, me.y)
                // The touch position is converted through the left axis, and its x value is
                // highlighted in data set 0.
                chart.highlightValue(h.x.toFloat(), 0)
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
                // Undoes onChartLongPressed() in reverse: release the chart, clear the highlight, then give
                // scrolling and refresh back to the parent.
                chartTouching = false
                chart.highlightValue(null)
                mBinding.scrollView.scrollingEnabled = true
                (parentFragment as IntelligentFragment).setRefreshing(true)
            }

            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent?, x: Float, y: Float) {
            }

            override fun onChartTranslate(me: MotionEvent?, x: Float, y: Float) {
            }
        })
        mBinding.firstTextView.setOnClickListenerWithDebounce {
            ControlModeTipsDialog().showDialogFragment(mContext.supportFragmentManager)
        }
        mBinding.fifthTextView.setOnClickListenerWithDebounce {
            // Tapping the option that is already active does nothing.
            if (autoMode) return@setOnClickListenerWithDebounce
            ConfirmTitleDialog(
                getString(R.string.confirm_to_switch_control_mode),
                getString(R.string.warn_for_to_auto_mode),
                getString(R.string.cancel),
                getString(R.string.sure),
                object : DialogCallback {
                    override fun onShown(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    // The switch to mode 1 is requested from this callback: with checkMethod 1 it
                    // goes straight to the view model, otherwise the verification dialog collects
                    // a value that is sent as the third argument.
                    override fun onDismissed(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        if (checkMethod == 1) {
                            viewModel.setRunModel(categoryId, 1)
                        } else {
                            // Stored in the field so a successful runModelResult can dismiss it
                            // and trigger a refetch.
                            safetyVerifyDialog = SafetyVerifyDialog(checkMethod) {
                                viewModel.setRunModel(categoryId, 1, it)
                            }
                            safetyVerifyDialog?.showDialogFragment(mContext.supportFragmentManager)
                        }
                    }
                }
            ).showDialogFragment(mContext.supportFragmentManager)
        }
        // Mirrors the fifth view for mode 2; a tap is ignored when manual mode is already active.
        mBinding.sixthTextView.setOnClickListenerWithDebounce {
            if (!autoMode) return@setOnClickListenerWithDebounce
            ConfirmTitleDialog(
                getString(R.string.confirm_to_switch_control_mode),
                getString(R.string.warn_for_to_manual_mode),
                getString(R.string.cancel),
                getString(R.string.sure),
                object : DialogCallback {
                    override fun onShown(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onDismissed(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        if (checkMethod == 1) {
                            viewModel.setRunModel(categoryId, 2)
                        } else {
                            safetyVerifyDialog = SafetyVerifyDialog(checkMethod) {
                                viewModel.setRunModel(categoryId, 2, it)
                            }
                            safetyVerifyDialog?.showDialogFragment(mContext.supportFragmentManager)
                        }
                    }
                }
            ).showDialogFragment(mContext.supportFragmentManager)
        }
    }

    /**
     * Refetches everything on every resume, so data changed on another screen shows up when this
     * fragment returns to the front.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    /**
     * Starts four independent requests; their results arrive only through the flows collected in
     * initObserver, in whatever order they finish.
     */
    override fun requestData() {
        viewModel.fetchRealTimeControlData(categoryId)
        viewModel.fetchMonitorDeviceList(categoryId)
        viewModel.fetchRunModel(categoryId)
        viewModel.fetchWaterQuality(categoryId)
    }

    /**
     * Resets the realtime view and restyles the chart for the new theme; the chart's data is not
     * bound again here.
     */
    fun dayNightChange() {
        mBinding.realtimeDataView.reset()
        LineChartHelper.styleLineChart(
            mBinding.lineChart,
            ThemeManager.isDayMode()
        )
    }
}
