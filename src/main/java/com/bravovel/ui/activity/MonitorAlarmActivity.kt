/*
 * Shows an order's monitor-alarm screen as two tabs, records and settings, each a fragment built
 * from the order id read from the launch extras. The tab strip and the ViewPager drive each other:
 * a tab click moves the pager, and a page change updates the tab, the status bar colour and the
 * toolbar save action. That save action works only on the settings fragment, whose reference is
 * captured while the fragment list is built.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityMonitorAlarmBinding
import com.bravovel.ui.adapter.CommonPageAdapter
import com.bravovel.ui.fragment.MonitorAlarmRecordFragment
import com.bravovel.ui.fragment.MonitorAlarmSetFragment
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.tablayout.listener.OnTabSelectListener
import util.ColorUtils

class MonitorAlarmActivity : MyBaseToolbarActivity<EmptyViewModel, ActivityMonitorAlarmBinding>() {

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    /**
     * Starts at -1, the same default used when reading the extra, so -1 means "no order given".
     */
    private var orderId: Int = -1

    /**
     * Assigned inside the fragment list construction in initView, before the save action can first
     * be clicked.
     */
    private lateinit var monitorAlarmSetFragment :MonitorAlarmSetFragment

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent.extras?.apply {
            val orderId = getInt("extra_orderid", -1)
            // A missing "extra_orderid" key reads as -1 and closes the screen; any other value
            // becomes the field.
            if (orderId == -1) {
                finish()
                return@apply
            } else {
                this@MonitorAlarmActivity.orderId = orderId
            }
        } ?: finish()

        mBinding.toolbar.apply {
            titleText.setText(R.string.app_monitor_alarm)
            actionText.apply {
                // Hidden at start because page 0 (records) is shown first; onPageSelected shows it
                // only on page 1.
                visibility = View.GONE
                setText(R.string.app_monitor_alarm_save_set)
                setTextColor(ColorUtils.getColor(this@MonitorAlarmActivity, R.color.lightTextColor))
                setOnClickListenerWithDebounce {
                    //保存设置
                    monitorAlarmSetFragment.saveSetList()
                }
            }
        }
        val titles = arrayListOf(getString(R.string.app_monitor_alarm_record), getString(R.string.app_monitor_alarm_set))
        mBinding.tabLayout.apply {
            setTabDataSimple(titles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }

                override fun onTabSelect(position: Int) {
                    // The tab index maps directly to the pager index, so titles and fragments must
                    // stay in the same order.
                    mBinding.viewPager.currentItem = position
                }
            })
        }

        val fragments = arrayListOf<Fragment>(
            MonitorAlarmRecordFragment.newInstance(orderId),
            MonitorAlarmSetFragment.newInstance(orderId).apply { monitorAlarmSetFragment = this }
        )
        mBinding.viewPager.apply {
            // With two pages this keeps both fragments retained, so the settings fragment stays
            // alive while the records tab is shown.
            offscreenPageLimit = fragments.size
            adapter = CommonPageAdapter(supportFragmentManager, fragments, titles)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    mBinding.tabLayout.setCurrentTab(position, false)
                    // Index 1 is the settings fragment, the only page with something to save.
                    mBinding.toolbar.actionText.visibility = if (position == 1) View.VISIBLE else View.GONE
                    if (position == 0){
                        BarUtils.setStatusBarColor(this@MonitorAlarmActivity, ColorUtils.getColor(this@MonitorAlarmActivity, R.color.colorPrimary))
                    }else{
                        BarUtils.setStatusBarColor(this@MonitorAlarmActivity, ColorUtils.getColor(this@MonitorAlarmActivity, R.color.pieSecond))
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // Sets the page-0 colour up front, because onPageSelected does not fire for the pager's
        // initial page.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(this@MonitorAlarmActivity, R.color.colorPrimary))
    }
}
