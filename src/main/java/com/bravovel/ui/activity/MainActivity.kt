/*
 * Hosts a two-page ViewPager (IntelligentFragment, then MineFragment) switched by a pair of bottom
 * tabs. selectedTab is kept in step with the pager and with each tab's color, icon and bold text
 * by switchTab and updateTabStyles. The back key first returns to tab 0, then needs a second press
 * within two seconds to exit. An order id delivered by onNewIntent is held until the next
 * onResume, where the first page reloads for it. getResources rebuilds the configuration on each
 * call so the night flag follows ThemeManager.
 */
package com.bravovel.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.snackbar.Snackbar
import com.bravovel.R
import com.bravovel.base.MyBaseActivity
import com.bravovel.databinding.ActivityMainBinding
import com.bravovel.manager.InitManager
import com.bravovel.manager.PublicRequestManager
import com.bravovel.manager.ThemeManager
import com.bravovel.manager.UpdateManager
import com.bravovel.push.PushHandlerActivity
import com.bravovel.ui.adapter.CommonPageAdapter
import com.bravovel.ui.fragment.IntelligentFragment
import com.bravovel.ui.fragment.MineFragment
import com.bravovel.ui.viewmodel.MainViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import event.EventMessage
import util.ColorUtils

class MainActivity : MyBaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Set in initView; lazyInit, onResume and the back handling call into it, so they rely on
     * initView having run first.
     */
    private lateinit var intelligentFragment: IntelligentFragment
    private lateinit var mineFragment: MineFragment

    /**
     * Parallel arrays: index i of each belongs to the same tab and matches pager page i and entry
     * i of the icon arrays in the companion object.
     */
    private lateinit var tabTextViews: Array<AppCompatTextView>
    private lateinit var tabImageViews: Array<AppCompatImageView>

    /**
     * Index of the shown page; starts at 0, the first page.
     */
    private var selectedTab = 0
    /**
     * -1 means no order is pending. The value is reset after the reload, so later resumes do not
     * reload the same order again.
     */
    private var pendingOrderId = -1

    override fun useCustomViewInflater(): Boolean = true

    override fun lazyInit() {
        // After the forced update check completes, its callback launches a coroutine through the
        // view model to run the first page's checkUnreadAndPopup.
        UpdateManager.checkUpdate(force = true) {
            viewModel.launch {
                intelligentFragment.checkUnreadAndPopup()
            }
        }
    }

    /**
     * Time of the last back press that showed the hint; -1 makes the first press always show it.
     */
    private var lastBackPressTime = -1L

    private fun handleBackPress() {
        val now = System.currentTimeMillis()
        // Example: presses at 10000 and 11500 ms differ by 1500, so the second exits; at 10000 and
        // 12500 the gap is 2500, so the hint shows again and the window restarts.
        if (now - lastBackPressTime > 2000L) {
            val snackbar = Snackbar.make(mBinding.contentLayout, R.string.again_click_exit, Snackbar.LENGTH_LONG)
                .setTextColor(ColorUtils.getColor(this, R.color.bg_F3F3F5))
            snackbar.view.setBackgroundColor(ColorUtils.getColor(this, R.color.bg_4E6EF2))
            snackbar.show()
            lastBackPressTime = now
        } else {
            AppUtils.exitApp()
        }
    }

    override fun hasBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

        InitManager.initWeChatIfNeeded()
        // system bar setup
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)

        //获取设备信息
        PublicRequestManager.setDevice()

        tabTextViews = arrayOf(mBinding.homeLabel, mBinding.mineLabel)
        tabImageViews = arrayOf(mBinding.homeIcon, mBinding.mineIcon)

        // Both the label and the icon of tab i select page i, each through
        // setOnClickListenerWithDebounce.
        tabTextViews.forEachIndexed { index, tv ->
            tv.setOnClickListenerWithDebounce { selectTab(index) }
            tabImageViews[index].setOnClickListenerWithDebounce { selectTab(index) }
        }

        intelligentFragment = IntelligentFragment.newInstance()
        mineFragment = MineFragment.newInstance()
        val fragments = arrayListOf<Fragment>(
            intelligentFragment,
            mineFragment
        )
        // One empty title per fragment; the tab labels are separate views.
        val titles = arrayListOf("", "")
        val adapter = CommonPageAdapter(supportFragmentManager, fragments, titles)
        mBinding.viewPager.apply {
            // A limit equal to the page count keeps both fragments alive while switching.
            offscreenPageLimit = fragments.size
            this.adapter = adapter
        }

        // force is needed because selectedTab already equals 0; without it switchTab would return
        // early and no tab style would be applied at start.
        switchTab(selectedTab, true)
    }

    override fun initObserver() {

    }

    override fun handleMessage(msg: EventMessage) {

    }

    override fun onDestroy() {
        super.onDestroy()
        UpdateManager.resetState()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On a non-first tab, back only switches to tab 0 and returns false; on tab 0 it goes
            // through the double-press exit and reports the key as handled.
            if (selectedTab != 0) {
                selectTab(0)
                return false
            }
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.extras?.let {
            // A missing key also yields -1, leaving nothing pending.
            pendingOrderId = it.getInt("extra_orderid", -1)
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onNewIntent when the activity comes back to the front, so a stored
        // id is consumed here once.
        if (pendingOrderId != -1) {
            intelligentFragment.reloadForOrder(pendingOrderId)
            pendingOrderId = -1
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the activity becomes visible, passes its simple class name and context to
        // PushHandlerActivity to open any held push.
        PushHandlerActivity.openPendingPushIfNeeded(
            MainActivity::class.java.simpleName,
            this.mContext
        )
    }

    fun selectTab(index: Int) {
        switchTab(index)
    }

    private fun switchTab(index: Int, force: Boolean = false) {
        // A tap on the tab already shown does nothing unless forced.
        if (!force && index == selectedTab) return

        // false turns off the page-change animation.
        mBinding.viewPager.setCurrentItem(index, false)
        updateTabStyles(index)
        selectedTab = index
    }

    private fun updateTabStyles(selected: Int) {
        // Driven by the size of tabTextViews, so tabImageViews and both icon arrays need at least
        // as many entries.
        tabTextViews.indices.forEach { idx ->
            val tv = tabTextViews[idx]
            if (idx == selected) {
                tv.setTextColor(ColorUtils.getColor(this, R.color.bg_4E6EF2))
                tv.paint.isFakeBoldText = true
                tabImageViews[idx].setImageResource(selectedTabIcons[idx])
            } else {
                tv.setTextColor(ColorUtils.getColor(this, R.color.bg_56585A))
                tv.paint.isFakeBoldText = false
                tabImageViews[idx].setImageResource(normalTabIcons[idx])
            }
        }
    }

    /**
     * Reapplies the nav bar color and the tab styles so colors read from resources follow the
     * current mode.
     */
    fun dayNightChange() {
        BarUtils.setNavBarColor(this, ColorUtils.getColor(this, R.color.bottomNavTab))


        if (ThemeManager.isNightMode()) {
            BarUtils.setNavBarLightMode(this, false)
        }
        updateTabStyles(selectedTab)
    }

    /**
     * Every lookup rewrites the configuration from defaults, keeping the app's language and setting
     * the night flag from ThemeManager rather than the system setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        // Only locales are copied from the current configuration, so other fields such as font
        // scale go back to their defaults.
        val configuration = Configuration()
        configuration.setToDefaults()
        configuration.setLocales(res.configuration.locales)
        if(ThemeManager.isNightMode()){
            configuration.uiMode =  Configuration.UI_MODE_NIGHT_YES
        }else{
            configuration.uiMode =  Configuration.UI_MODE_NIGHT_NO
        }
        // updateConfiguration changes the Resources object in place, so the returned instance
        // already carries the new locale and mode.
        res.updateConfiguration(configuration,res.displayMetrics)
        return res
    }

    companion object {
        /**
         * Indexed by tab: 0 is the first page, 1 the second.
         */
        private val normalTabIcons = intArrayOf(
            R.drawable.rounded_zhineng_unsel,
            R.drawable.rounded_my_unsel,
        )
        private val selectedTabIcons = intArrayOf(
            R.drawable.rounded_zhineng_sel,
            R.drawable.rounded_my_sel,
        )
    }
}
