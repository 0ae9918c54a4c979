/*
 * Two-tab page for a monitored device: a ViewPager holds an alarm-record page and an alarm-setting
 * page, both built from the order and device ids passed to newInstance. The tab buttons only move
 * the pager. The pager's page-selected callback restyles the buttons, stores selectedTab, tells a
 * DeviceDetailActivity host whether to show its right action, and sets the navigation bar colour.
 * The host reads isAlarmSetSelected or hasAlarms and calls openAlarmList or refreshAlarmSet, and
 * both calls save the setting page's list.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentMonitorAlarmBinding
import com.bravovel.ui.activity.DeviceDetailActivity
import com.bravovel.ui.adapter.CommonPageAdapter
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.round.RoundTextView
import util.ColorUtils

/**
 * The constructor is public for the fragment manager; callers create instances through
 * newInstance. The ids then live in the arguments Bundle and survive the fragment being recreated.
 */
class MonitorAlarmFragment : MyBaseFragment<EmptyViewModel, FragmentMonitorAlarmBinding>() {

    companion object {
        /**
         * The ids are stored under the same keys that initView reads, where -1 is the default when
         * a key is absent.
         */
        fun newInstance(orderIdNum: Int, deviceId: Int) =
            MonitorAlarmFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_order_id", orderIdNum)
                    putInt("extra_monitor_device_id", deviceId)
                }
            }
    }

    /**
     * Index of the current pager page: 0 is history and 1 is the alarm setting page. Only
     * switchTab changes it.
     */
    private var selectedTab = 0
    private var orderIdNum = -1
    private var monitorDeviceId = -1
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var monitorAlarmSetFragment: MonitorAlarmSetFragment

    val isAlarmSetSelected: Boolean get() = selectedTab == 1

    private fun switchTab(tab: Int) {
        selectedTab = tab

        // Only index 0 counts as history; any other index styles the alarm tab as the selected
        // one.
        if (tab == 0) {
            styleSelectedTab(mBinding.historyTabButton)
            styleUnselectedTab(mBinding.alarmTabButton)
        } else {
            styleUnselectedTab(mBinding.historyTabButton)
            styleSelectedTab(mBinding.alarmTabButton)
        }

        val activity = activity
        // Only a DeviceDetailActivity host is told about the change, and tab 1 makes its right
        // action visible.
        if (activity is DeviceDetailActivity) {
            activity.updateRightActionVisibility(tab == 1)
        }
    }

    private fun styleSelectedTab(button: RoundTextView) {
        button.setTextColor(ColorUtils.getColor(mContext, R.color.colorWhite))
        button.delegate.apply {
            backgroundColor = ColorUtils.getColor(mContext, R.color.pathBackgroundColorPrimary)
            strokeColor = ColorUtils.getColor(mContext, R.color.colorWhite)
        }
    }

    private fun styleUnselectedTab(button: RoundTextView) {
        button.setTextColor(ColorUtils.getColor(mContext, R.color.pathBackgroundColorLabel))
        button.delegate.apply {
            backgroundColor =
                ColorUtils.getColor(mContext, R.color.toolbarBackgroundColor)
            strokeColor = ColorUtils.getColor(mContext, R.color.fillProgressColor)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // With no arguments, both ids stay at -1 and are still passed on to the child pages.
        arguments?.also {
            orderIdNum = it.getInt("extra_order_id", -1)
            monitorDeviceId = it.getInt("extra_monitor_device_id", -1)
        }

        // Clicks only change currentItem; the styling then comes from onPageSelected, so swipes
        // and clicks go through the same path.
        mBinding.historyTabButton.setOnClickListenerWithDebounce {
            mBinding.viewPager.currentItem = 0
        }
        mBinding.alarmTabButton.setOnClickListenerWithDebounce {
            mBinding.viewPager.currentItem = 1
        }

        val titles = arrayListOf(getString(R.string.history), getString(R.string.set_alarm))
        monitorAlarmSetFragment =
            MonitorAlarmSetFragment.newInstance(orderIdNum, monitorDeviceId)

        val fragments = arrayListOf<Fragment>(
            MonitorAlarmRecordFragment.newInstance(orderIdNum,monitorDeviceId),
            monitorAlarmSetFragment)
        mBinding.viewPager.apply {
            // The limit equals the page count (2), so both pages stay created while the other one
            // is shown, and the setting page keeps its state across swipes.
            offscreenPageLimit = fragments.size
            // childFragmentManager ties both pages to this fragment's lifecycle.
            adapter = CommonPageAdapter(childFragmentManager, fragments, titles)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                override fun onPageSelected(position: Int) {
                    switchTab(position)
                    if (position==0){
                        BarUtils.setNavBarColor(mContext, ColorUtils.getColor(mContext, R.color.primaryBackground))
                    }else{
                        BarUtils.setNavBarColor(mContext, ColorUtils.getColor(mContext, R.color.toolbarBackgroundColor))
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // The page-0 colour is also set here, because the listener is added after the adapter and
        // only reacts to later page changes.
        BarUtils.setNavBarColor(mContext, ColorUtils.getColor(mContext, R.color.primaryBackground))
    }

    /**
     * The host shows its right-hand action, the save of the alarm settings, only while this returns true.
     */
    fun hasAlarms(): Boolean = isAlarmSetSelected

    /**
     * Both openAlarmList and refreshAlarmSet call saveSetList on the setting page. Calling either
     * before initView throws, because monitorAlarmSetFragment is lateinit.
     */
    fun openAlarmList() = refreshAlarmSet()

    fun refreshAlarmSet(){
        monitorAlarmSetFragment.saveSetList()
    }
}
