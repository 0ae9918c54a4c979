/*
 * Hosts the settings screen for one device control, with a timing page and a condition page in a
 * ViewPager kept in step with a tab bar. initView reads the category id, the monitor device id and
 * a ControlStatusItem from the intent extras, and closes the screen if any of them is absent. It
 * then builds both fragments from those values. initData2 asks the view model for the control
 * list. initObserver collects the view model's control status flow, swaps in the entry whose
 * deviceControlId matches, and passes it to both fragments. The toolbar save action calls the save
 * method of whichever page is showing.
 */
package com.bravovel.ui.activity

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
import com.bravovel.databinding.ActivityAutoTriggerSetBinding
import com.bravovel.entity.ControlStatusItem
import com.bravovel.ui.adapter.CommonPageAdapter
import com.bravovel.ui.fragment.ConditionEffectSetFragment
import com.bravovel.ui.fragment.TimingEffectSetFragment
import com.bravovel.ui.viewmodel.AutoTriggerSetViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.launch
import com.xz.common.view.tablayout.listener.OnTabSelectListener
import util.ColorUtils

/**
 * @Description 自动化-智能触发-设置页
 */
class AutoTriggerSetActivity : MyBaseToolbarActivity<AutoTriggerSetViewModel, ActivityAutoTriggerSetBinding>() {
    /**
     * Control being edited: set from the intent extras and replaced by the matching entry from
     * each status emission. It is non-null once initView passes its checks, and the !! uses rely
     * on that.
     */
    private var statusItem: ControlStatusItem? = null
    private lateinit var timingEffectSetFragment: TimingEffectSetFragment
    private lateinit var conditionEffectSetFragment: ConditionEffectSetFragment
    /**
     * Both ids stay -1 until initView reads them, and -1 is also the value that makes initView
     * finish.
     */
    private var categoryId = -1
    private var monitorDeviceId = -1
    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    override fun initObserver() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled when the activity drops below STARTED and is launched
                // again when it returns to STARTED.
                viewModel.getControlStatusFlow().collect {
                    // pick up the latest state of the control being edited
                    for (e in it.list) {
                        // If no entry matches, statusItem keeps its previous value, so the
                        // fragments are reloaded with the old item.
                        if(e.deviceControlId == statusItem?.deviceControlId){
                            statusItem = e
                            break
                        }
                    }
                    // Uses the fragments created at the end of initView, so both lateinit fields
                    // must be set before the first emission arrives.
                    timingEffectSetFragment.loadControlStatus(statusItem!!)
                    conditionEffectSetFragment.loadConditionItems(statusItem!!)
                }
            }
        }
    }

    override fun initData2() {
        // Requests the control list using the category and monitor device ids taken from the
        // intent extras.
        viewModel.getControlDeviceList(categoryId,monitorDeviceId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extras bundle, a missing status item or an id equal to -1 each returns from
        // initView through finish(). Nothing below runs without valid ids and a status item.
        intent.extras?.run {
            getInt("extra_category_id", -1).let {
                if(it == -1){
                    return finish()
                } else {
                    categoryId = it
                }
            }
            getInt("extra_monitor_device_id", -1).let {
                if(it == -1){
                    return finish()
                } else {
                    monitorDeviceId = it
                }
            }
            getParcelable<ControlStatusItem>("extra_control_status")?.let {
                statusItem = it
            }?:kotlin.run {
                return finish()
            }
        }?:kotlin.run {
            return finish()
        }
        binding.toolbar.run {
            titleText.text = getString(R.string.auto_setting_tittle, statusItem!!.deviceControlName)
            actionText.run {
                visibility = View.VISIBLE
                setText(R.string.save)
                setTextColor(ColorUtils.getColor(this@AutoTriggerSetActivity, R.color.color_ffadad))
                setOnClickListenerWithDebounce {
                    // Page 0 is the timing page, matching the order of mFragments, and any other
                    // index submits conditions.
                    when(binding.viewPager.currentItem){
                        0 -> timingEffectSetFragment.saveTimingItems()
                        else -> conditionEffectSetFragment.submitConditions()
                    }
                }
            }
        }

        //初始化TabLayout
        val mTitles = arrayListOf(getString(R.string.time), getString(R.string.tj))
        binding.tabLayout.run {
            setTabDataSimple(mTitles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {

                }

                override fun onTabSelect(position: Int) {
                    // Tab selection drives the pager here, and onPageSelected below drives the tab
                    // bar, keeping the two in step.
                    binding.viewPager.currentItem = position
                }
            })
        }

        timingEffectSetFragment = TimingEffectSetFragment.newInstance(categoryId, statusItem!!)
        conditionEffectSetFragment = ConditionEffectSetFragment.newInstance(categoryId, statusItem!!)
        val mFragments = arrayListOf<Fragment>(timingEffectSetFragment, conditionEffectSetFragment)

        //初始化ViewPager
        binding.viewPager.run {
            // With two pages, a limit of 2 keeps both fragments alive, so either one can be saved
            // or reloaded from initObserver while off screen.
            offscreenPageLimit = mFragments.size
            adapter = CommonPageAdapter(supportFragmentManager, mFragments, mTitles)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    binding.tabLayout.setCurrentTab(position,false)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }

    companion object {

    }
}
