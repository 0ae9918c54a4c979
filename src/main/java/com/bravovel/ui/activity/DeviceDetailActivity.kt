/*
 * Shows a device's detail screen as tabbed pages for control, alarm monitoring, consumables and
 * log. initView reads the device and category from the launching intent's extras and builds
 * matching lists of tab titles and fragments. It links the tab strip and the ViewPager so each
 * follows the other, then calls initData2 to request both alarm states. initObserver collects the
 * view model's two alarm flows while the screen is started and turns each value into a badge on
 * its tab. The toolbar's action text appears only on the alarm tab when the monitor fragment
 * reports alarms, and it opens that fragment's alarm list.
 */
package com.bravovel.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityDeviceDetailBinding
import com.bravovel.network.NetworkManager
import com.bravovel.ui.adapter.CommonPageAdapter
import com.bravovel.ui.fragment.ConsumablesFragment
import com.bravovel.ui.fragment.ControlDataFragment
import com.bravovel.ui.fragment.LogFragment
import com.bravovel.ui.fragment.MonitorAlarmFragment
import com.bravovel.ui.viewmodel.DeviceDetailViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.launch
import com.xz.common.view.tablayout.listener.OnTabSelectListener
import utils.getColorCompat
import utils.getIntValue
import utils.getStringValue

/**
 * 设备详情页面
 * 包含四个标签：控制 | 告警监测(可选) | 耗材寿命 | 日志
 */
class DeviceDetailActivity : MyBaseToolbarActivity<DeviceDetailViewModel, ActivityDeviceDetailBinding>() {

    /**
     * Intent extra keys that initView reads to set up the screen.
     */
    companion object {
        const val EXTRA_CATEGORY_ID = "extra_category_id"
        const val EXTRA_DEVICE_ID = "extra_device_id"
        const val EXTRA_CATEGORY_NAME = "extra_category_name"
        const val EXTRA_DEVICE_NAME = "extra_device_name"
        const val EXTRA_HAS_ALARM = "extra_has_alarm"
    }

    /**
     * These keep -1 and empty strings when the intent carries no extras. initView fills them
     * before building the fragments, which receive deviceId and categoryId.
     */
    private var categoryId = -1
    private var deviceId = -1
    private var categoryName = ""
    private var deviceName = ""
    private var hasAlarm = false

    /**
     * Index of the selected page. The tab listener and the page listener both keep it current, and
     * updateRightActionVisibility checks it for the alarm tab at index 1.
     */
    private var currentTab = 0
    /**
     * Held so the toolbar action and the visibility checks can reach the alarm page. It stays null
     * if the alarm tab is not added.
     */
    private var monitorFragment: MonitorAlarmFragment? = null

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    override fun isEventBusEnabled(): Boolean = true

    override fun initObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts when it
            // returns. Each flow gets its own inner launch because collect suspends, so a single
            // coroutine could never reach the second flow.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.monitorAlarm.collect { hasAlarm ->
                        monitorUpdate(hasAlarm)
                    }
                }
                launch {
                    viewModel.consumableAlarm.collect { hasAlarm ->
                        consumableUpdate(hasAlarm)
                    }
                }
            }
        }
    }

    override fun initData2() {
        // Called at the end of initView, after deviceId has been read from the extras.
        viewModel.loadMonitorAlarm(deviceId)
        viewModel.loadConsumableAlarm(deviceId)
    }

    fun monitorUpdate(hasAlarm: Boolean) {
        if (hasAlarm) {
            // Index 1 is the alarm tab when it has been inserted after the control tab.
            mBinding.tabLayout.showBadge(1)
        } else {
            mBinding.tabLayout.hideBadge(1)
        }
    }

    fun consumableUpdate(hasAlarm: Boolean) {
        if (hasAlarm) {
            // Index 2 is the consumables tab, because the inserted alarm tab pushes it from 1 to
            // 2.
            mBinding.tabLayout.showBadge(2)
        } else {
            mBinding.tabLayout.hideBadge(2)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // With no extras the activity finishes, but the setup below still runs with the default
        // field values.
        intent.extras?.let { bundle ->
            categoryId = bundle.getIntValue(this, EXTRA_CATEGORY_ID)
            deviceId = bundle.getIntValue(this, EXTRA_DEVICE_ID)
            categoryName = bundle.getStringValue(this, EXTRA_CATEGORY_NAME)
            deviceName = bundle.getStringValue(this, EXTRA_DEVICE_NAME)
            hasAlarm = bundle.getBoolean(EXTRA_HAS_ALARM, false)
        } ?: finish()
        hasAlarm = true

        super.initView(savedInstanceState)

        mBinding.toolbar.titleText.text = "$categoryName · $deviceName"
        mBinding.toolbar.actionText.apply {
            // Hidden at first. The tab and page listeners below decide its visibility on each
            // selection.
            visibility = View.GONE
            setText(R.string.alarm_legacy)
            setTextColor(this@DeviceDetailActivity.getColorCompat(R.color.color_3_ADFF2F))
            setOnClickListenerWithDebounce {
                monitorFragment?.openAlarmList()
            }
        }
        // 构建标签列表
        val tabTitles = ArrayList<String>().apply {
            add(getString(R.string.control))
            add(getString(R.string.consumables))
            add(getString(R.string.log))
        }
        // 如果有告警，添加告警标签
        if (hasAlarm) {
            // Inserting at 1 gives the order control, alarm, consumables, log, and the fragment
            // list below must follow the same order.
            tabTitles.add(1, getString(R.string.alarm))
        }

        mBinding.tabLayout.setTabDataSimple(tabTitles)
        // Tab切换监听
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentTab = position
                // Moving the pager fires onPageSelected below, which sets the tab again without
                // animation. This keeps both in step whether the user taps a tab or swipes.
                mBinding.viewPager.setCurrentItem(position)

                mBinding.toolbar.actionText.apply {
                    if (position == 1) {
                        visibility = if (monitorFragment?.hasAlarms() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })

        // 构建Fragment列表
        val fragments = ArrayList<Fragment>().apply {
            add(ControlDataFragment.newInstance(categoryId, deviceId))
            // 告警监测
            if (hasAlarm) {
                // The unread count is read only once, here, when the fragment is created.
                monitorFragment = MonitorAlarmFragment.newInstance(NetworkManager.getInstance().getUnreadCount(), deviceId)
                // At this point the list holds only the control fragment, so inserting at 1
                // appends it. This keeps the fragment order equal to the title order.
                add(1, monitorFragment!!)
            }
            add(ConsumablesFragment.newInstance(deviceId))
            add(LogFragment.newInstance(deviceId))
        }

        // ViewPager设置
        mBinding.viewPager.apply {
            // Setting the limit to the page count keeps every page within the retained range, so
            // the pager does not tear down pages as the user moves between them.
            offscreenPageLimit = fragments.size
            adapter = CommonPageAdapter(supportFragmentManager, fragments, tabTitles)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    currentTab = position
                    mBinding.tabLayout.setCurrentTab(position, false)
                    mBinding.toolbar.actionText.apply {
                        if (position == 1) {
                            visibility = if (monitorFragment?.hasAlarms() == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }


        initData2()
    }

    /**
     * 更新标题栏右侧按钮的显示状态，仅在告警标签下且有告警时显示
     */
    fun updateRightActionVisibility(isHasAlarm: Boolean) {
        // For example, passing true while on tab 1 shows the action only if monitorFragment also
        // reports alarms. On any other tab, or when false is passed, the action is hidden.
        var hasUnread = isHasAlarm
        if (currentTab == 1) {
            hasUnread = hasUnread && monitorFragment?.hasAlarms() == true
        } else {
            hasUnread = false
        }
        mBinding.toolbar.actionText.visibility = if (hasUnread) View.VISIBLE else View.GONE
    }
}
