/*
 * Hosts the project dashboard: a project selector, alarm and weekly-report banners, and a
 * ViewPager of category pages for the selected project. Data arrives from IntelligentViewModel
 * through flows collected in initObserver, and the collectors in this package write back into
 * projectItems, mainProjectItems, selectedProject and the binding. A selection is stored through
 * selectProject, which also pushes the order and product IDs to NetworkManager. It is then shown
 * either by refreshProjectHeader, which rebuilds every page and reloads unread data, or by
 * applySelectedProject, which reuses pages when the category count is unchanged. A scanned QR code
 * is sent to checkOrder, and its result picks a dialog that may add the order.
 */
package com.bravovel.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentIntelligentBinding
import com.bravovel.entity.CategoryItem
import com.bravovel.entity.WeeklyItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.PermissionHelper
import com.bravovel.manager.PublicRequestManager
import com.bravovel.network.NetworkManager
import com.bravovel.ui.adapter.CommonPageAdapter
import com.bravovel.ui.dialog.OkDialog
import com.bravovel.ui.dialog.SelectMainProjectDialog
import com.bravovel.ui.dialog.SelectProjectDialog
import com.bravovel.ui.dialog.SetProjectInfoDialog
import com.bravovel.ui.viewmodel.IntelligentViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.round.RoundTextView
import com.xz.common.view.tablayout.CustomScrollTabLayout
import event.EventMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout

class IntelligentFragment : MyBaseFragment<IntelligentViewModel, FragmentIntelligentBinding>() {
    companion object FragmentFactory {
        fun newInstance(): IntelligentFragment {
            return IntelligentFragment()
        }
    }

    /**
     * 缓存的项目列表（含子项目）
     */
    internal var projectItems: ArrayList<CategoryItem>? = null

    /**
     * 主项目集合
     */
    internal var mainProjectItems: ArrayList<CategoryItem>? = null

    /**
     * 当前选中的项目信息
     */
    internal var selectedProject: CategoryItem? = null

    /**
     * ViewPager适配器
     */
    private var pageAdapter: CommonPageAdapter? = null

    /**
     * 扫码启动器
     */
    private lateinit var captureLauncher: ActivityResultLauncher<Intent>

    /**
     * 设置项目信息对话框
     */
    internal var setProjectInfoDialog: SetProjectInfoDialog? = null

    /**
     * 选择主项目对话框
     */
    internal var selectMainProjectDialog: SelectMainProjectDialog? = null

    /**
     * 待重载的目标项目ID
     */
    internal var pendingOrderId: Int = -1

    /**
     * 扫码内容
     */
    private var scannedCode: String = ""

    /**
     * 供同包收集器访问的视图绑定
     */
    internal val binding: FragmentIntelligentBinding
        get() = mBinding

    /**
     * Registers the scan launcher and every click handler. Both scan entry points (the selector
     * dialog and scanActv) first request the camera permission and share captureLauncher, so every
     * scan result ends in onScanResult.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.refreshLayout)
        // 初始化扫码启动器
        captureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onScanResult(result)
            }
        // 设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(it) }
        binding.projectActv.setOnClickListenerWithDebounce {
            // 弹出选择项目对话框，传入projectItems，让dialog直接使用
            val dialog = SelectProjectDialog()
            // The dialog reports a position in projectItems, so it is given that list to index
            // into; preselectedOrderId is -1 when nothing is selected.
            dialog.projects = projectItems
            dialog.preselectedOrderId = selectedProject?.orderId ?: -1
            // Picking the order that is already selected does nothing. Any other pick is selected
            // and its pages are rebuilt.
            dialog.selectCallback = { index ->
                val newProject = projectItems?.get(index)
                if (selectedProject?.orderId != newProject?.orderId) {
                    selectProject(newProject)
                    refreshProjectHeader()
                }
            }
            dialog.captureCallback = {
                PermissionHelper.requestPermission(
                    mContext, Manifest.permission.CAMERA,
                    getString(R.string.camera_permission),
                    getString(R.string.scan_for_function_use)
                ) {
                    ActivityNavigator.openScanQRCode(
                        mContext,
                        captureLauncher,
                        getString(R.string.please_scan_order_qr)
                    )
                }
            }
            dialog.showDialogFragment(mContext.supportFragmentManager)
        }
        // The alarm and order buttons do nothing until a project is selected.
        binding.alarmAciv.setOnClickListenerWithDebounce {
            selectedProject?.let {
                ActivityNavigator.openMonitorAlarm(mContext, it.orderId)
            }
        }
        binding.orderAciv.setOnClickListenerWithDebounce {
            selectedProject?.let {
                ActivityNavigator.openNavigationOrder(mContext, it.categoryModels)
            }
        }
        // 标签选中/未选中时，为标签标题设置背景色
        binding.tabLayout.setOnTabViewListener(object : CustomScrollTabLayout.OnTabViewListener {
            // A selected tab title gets the primary colour and an unselected one the divider
            // colour; a null view is skipped.
            override fun onTabSelect(view: View?) {
                if (view != null) {
                    val tvView = view.findViewById<RoundTextView>(R.id.tv_tab_title)
                    tvView.delegate.setBackgroundColor(ColorUtils.getColor(mContext, R.color.color_primary))
                }
            }

            override fun onTabUnselect(view: View?) {
                if (view != null) {
                    val tvView = view.findViewById<RoundTextView>(R.id.tv_tab_title)
                    tvView.delegate.setBackgroundColor(ColorUtils.getColor(mContext, R.color.color_divide_line))
                }
            }
        })
        binding.scanActv.setOnClickListenerWithDebounce {
            // 申请相机权限
            PermissionHelper.requestPermission(
                mContext, Manifest.permission.CAMERA,
                getString(R.string.camera_permission),
                getString(R.string.scan_for_function_use)
            ) {
                ActivityNavigator.openScanQRCode(
                    mContext,
                    captureLauncher,
                    getString(R.string.please_scan_order_qr)
                )
            }
        }
        // weeklyLayout.tag holds the WeeklyItem placed by WeeklyItemCollector. A null tag means no
        // report is shown and the tap is ignored. hideWeeklyUI clears the tag, so a second tap
        // also does nothing.
        binding.ignoreActv.setOnClickListenerWithDebounce {
            val weeklyItem = binding.weeklyLayout.tag ?: return@setOnClickListenerWithDebounce
            hideWeeklyUI()
            val item = weeklyItem as WeeklyItem
            // Ignoring sends readWeekly with 2. Viewing, below, sends 3 and then opens the report.
            PublicRequestManager.readWeekly(item.weeklyReportId, 2)
        }
        binding.viewSb.setOnClickListenerWithDebounce {
            val weeklyItem = binding.weeklyLayout.tag ?: return@setOnClickListenerWithDebounce
            hideWeeklyUI()
            val item = weeklyItem as WeeklyItem
            PublicRequestManager.readWeekly(item.weeklyReportId, 3)
            ActivityNavigator.openWeeklyReport(mContext, item.weeklyReportId, item.orderId)
        }
        binding.viewPager.setIsScrollable(true)
        binding.viewPager.setInterceptViewClassNameList("com.github.mikephil.charting.charts.LineChart")
    }

    /**
     * Each flow gets its own child coroutine, so a slow collector does not hold up the others. All
     * five are cancelled together when the view drops below STARTED, and they are relaunched with
     * new collector objects when it starts again.
     */
    override fun initObserver() {
        // 使用 repeatOnLifecycle 在 STARTED 状态下收集 Flow
        // 当 Fragment 进入后台时自动停止收集，回到前台时自动恢复
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 收集分类列表数据
                launch {
                    viewModel.category.collect(CategoryListCollector(this@IntelligentFragment))
                }
                // 收集未读告警消息数量数据
                launch {
                    viewModel.unReadNum.collect(UnReadNumCollector(this@IntelligentFragment))
                }
                // 收集未读周报消息数据
                launch {
                    viewModel.weekly.collect(WeeklyItemCollector(this@IntelligentFragment))
                }
                // 收集检查订单结果数据
                launch {
                    // checkResult picks the follow-up. 1 and 2 open SetProjectInfoDialog, and 2
                    // also passes entity.organName. 3 opens SelectMainProjectDialog over
                    // mainProjectItems. 4 and 5 only show an OkDialog, and any other value does
                    // nothing.
                    viewModel.checkOrderResult.collect { entity ->
                        when (entity.checkResult) {
                            // The confirm callback reads scannedCode when it runs, so it uses
                            // whatever code was scanned last at that moment.
                            1 -> {
                                // 显示设置项目信息对话框
                                setProjectInfoDialog =
                                    SetProjectInfoDialog(onConfirm = { subOrganName, subProjectName ->
                                        viewModel.addOrderWithOrgan(
                                            scannedCode,
                                            entity.checkResult,
                                            subOrganName,
                                            subProjectName
                                        )
                                    })
                                setProjectInfoDialog?.showDialogFragment(mContext.supportFragmentManager)
                            }

                            2 -> {
                                // 显示设置项目信息对话框
                                setProjectInfoDialog = SetProjectInfoDialog(
                                    entity.organName,
                                    { subOrganName, subProjectName ->
                                        viewModel.addOrderWithOrgan(
                                            scannedCode,
                                            entity.checkResult,
                                            subOrganName,
                                            subProjectName
                                        )
                                    })
                                setProjectInfoDialog?.showDialogFragment(mContext.supportFragmentManager)

                            }

                            // If mainProjectItems is null, no dialog is shown and nothing is
                            // submitted.
                            3 -> {
                                // 显示选择主项目对话框
                                mainProjectItems?.let { items ->
                                    selectMainProjectDialog =
                                        SelectMainProjectDialog(items, { mergeOrderId ->
                                            viewModel.submitOrderResult(
                                                scannedCode,
                                                entity.checkResult,
                                                mergeOrderId
                                            )
                                        })
                                    selectMainProjectDialog?.showDialogFragment(mContext.supportFragmentManager)
                                }
                            }

                            4 -> {
                                // 提示需先成为管理员
                                OkDialog(
                                    getString(R.string.plz_be_admin_first),
                                    getString(R.string.sub_project_need_to_be_admin_first)
                                ).showDialogFragment(mContext.supportFragmentManager)
                            }

                            5 -> {
                                // 提示联系管理员添加
                                OkDialog(
                                    getString(R.string.plz_contact_admin),
                                    getString(R.string.plz_contact_admin_to_add)
                                ).showDialogFragment(mContext.supportFragmentManager)
                            }
                        }
                    }
                }
                // 收集添加订单结果数据
                launch {
                    // Dialogs opened above stay referenced in their fields until this collector
                    // dismisses them on a true result.
                    viewModel.addOrderResult.collect(DialogDismissCollector(this@IntelligentFragment))
                }
            }
        }
    }

    /**
     * With a selection, only the unread alarm count and weekly report are reloaded. Without one,
     * the whole category list is requested, and CategoryListCollector then chooses a project.
     */
    override fun onResume() {
        super.onResume()
        // 已有选中项目时刷新未读告警数量与周报，否则重新请求项目列表
        selectedProject?.let {
            viewModel.loadUnReadNum(it.orderId)
            viewModel.loadUnReadWeekly(it.orderId)
        } ?: requestData()
    }

    override fun requestData() {
        viewModel.loadCategory()
    }

    override fun hasBus(): Boolean {
        return true
    }

    override fun handleEvent(msg: EventMessage) {
        // Event code 10000 ends the pull-to-refresh animation if it is running; every other code
        // is ignored.
        if (msg.code == 10000) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * The sticky event is cleared first so it is not delivered again. Without a selection the
     * category list is reloaded, and a non-empty list then selects a project whose count
     * refreshProjectHeader loads. With a selection, the count is reloaded after one second for
     * whichever project is selected when the delay ends.
     */
    fun unReadNumUpdate() {
        BusUtils.removeSticky("bus_tag_unread_alarm_num_update")
        if (selectedProject == null) {
            // As in categoryOrderUpdate, once the collectors are back.
            mBinding.root.post { requestData() }
        } else {
            viewModel.launch {
                delay(1000)
                viewModel.loadUnReadNum(selectedProject!!.orderId)
            }
        }
    }

    /**
     * Removes the sticky event so it is handled once, then reloads the category list.
     */
    fun categoryOrderUpdate() {
        BusUtils.removeSticky("bus_tag_category_order_update")
        // A kept event comes as the page starts, before its collectors are back: load once they are.
        mBinding.root.post { viewModel.loadCategory() }
    }

    /**
     * 记录待定位的项目ID并重新请求项目列表
     *
     * @param orderId 目标项目ID
     */
    fun reloadForOrder(orderId: Int) {
        // CategoryListCollector reads pendingOrderId on the next emitted list, selects that order
        // if it is present, and then resets it to -1.
        pendingOrderId = orderId
        requestData()
    }

    /**
     * 处理扫码结果回调
     *
     * 从扫码页面返回后，解析扫码内容并发起后端校验请求
     *
     * @param result 扫码页面返回的Activity Result
     */
    private fun onScanResult(result: ActivityResult) {
        // Only an OK result carrying a codedContent extra goes on. A cancelled scan or a missing
        // extra leaves scannedCode unchanged and sends no check.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("codedContent")?.let { code ->
                scannedCode = code
                // The result comes as the page starts, before its collectors are back: check once they are.
                mBinding.root.post { viewModel.checkOrder(code) }
            }
        }
    }

    /**
     * 处理下拉刷新请求
     *
     * @param refreshLayout 刷新布局
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // The refreshLayout argument is unused; the spinner is stopped only by handleEvent.
        viewModel.loadCategory()
    }

    /**
     * 记录选中的项目，并将其订单ID与产品ID同步到网络管理器
     *
     * @param item 选中的项目
     */
    internal fun selectProject(item: CategoryItem?) {
        // Touches no views; the header and pages change only through refreshProjectHeader or
        // applySelectedProject. NetworkManager's unreadCount takes the order ID and pendingCount
        // the product ID, and both become -1 for a null item.
        selectedProject = item
        NetworkManager.getInstance().unreadCount = item?.orderId ?: -1
        NetworkManager.getInstance().pendingCount = item?.productId ?: -1
    }

    /**
     * 刷新项目Header的状态
     */
    internal fun refreshProjectHeader() {
        // With no selection the header text is cleared, and neither the pages nor the unread data
        // are reloaded.
        binding.projectActv.text = selectedProject?.productName
        refreshCategoryPages()
        selectedProject?.let {
            viewModel.loadUnReadNum(it.orderId)
            viewModel.loadUnReadWeekly(it.orderId)
        }
    }

    /**
     * 以编程方式设置下拉刷新状态
     *
     * @param refreshing 是否显示刷新动画
     */
    fun setRefreshing(refreshing: Boolean) {
        // Turns the pull-down gesture on or off; it does not start or stop the refresh animation.
        binding.refreshLayout.setEnableRefresh(refreshing)
    }

    /**
     * 应用已选项目到UI，更新Header文本并同步分类页面
     *
     * @param project 项目数据
     */
    internal fun applySelectedProject(project: CategoryItem) {
        // The header shows the new object at once, but selectedProject still points at the old one
        // until applyCategoryModels has compared the two.
        binding.projectActv.text = project.productName
        applyCategoryModels(project)
    }

    /**
     * 应用分类选项到页面：分类数量一致时按名称复用或替换页面，否则整体重建
     *
     * @param project 项目数据
     */
    private fun applyCategoryModels(project: CategoryItem) {
        // Falls back to a full rebuild when there is nothing to compare against or when the
        // category count differs, for example 3 pages before and 4 now.
        if (selectedProject == null || pageAdapter == null
            || selectedProject?.categoryModels?.size != project.categoryModels.size
        ) {
            selectProject(project)
            refreshProjectHeader()
            return
        }
        // Sorts the new models the same way the current pages were sorted, so names can be
        // compared position by position. sortedWith is stable, so models with equal sort values
        // keep their order.
        project.categoryModels =
            ArrayList(project.categoryModels.sortedWith(CategoryOrderComparator()))
        var isChanged = false
        // Example: old [Overview, Temp] and new [Temp, Overview] differ at index 0, so isChanged
        // becomes true.
        selectedProject?.categoryModels?.forEachIndexed { index, categoryModel ->
            if (categoryModel.categoryName != project.categoryModels[index].categoryName) {
                isChanged = true
            }
        }
        if (isChanged) {
            val oldAdapter = pageAdapter ?: return
            // Maps each current title to its page fragment so that pages whose name survives can
            // be reused. If a title repeats, only the later fragment can be reused.
            val existingFragmentsMap =
                HashMap<String, androidx.fragment.app.Fragment>().apply {
                    oldAdapter.fragments.forEachIndexed { i, fragment ->
                        put(oldAdapter.titles[i], fragment)
                    }
                }
            // Titles and fragments are replaced slot by slot in the existing adapter lists, which
            // keep their size because the counts matched. A name with no old page gets a new
            // OverviewFragment or CategoryFragment.
            project.categoryModels.forEachIndexed { index, categoryModel ->
                val categoryName = categoryModel.categoryName
                pageAdapter!!.titles[index] = categoryName
                val reuseFragment = existingFragmentsMap[categoryName]
                val newFragment =
                    reuseFragment ?: if (categoryModel.isOverview) {
                        OverviewFragment.newInstance(categoryModel.categoryId)
                    } else {
                        CategoryFragment.newInstance(
                            categoryModel.categoryId, categoryModel.categoryName
                        )
                    }
                pageAdapter!!.fragments[index] = newFragment
            }
            binding.viewPager.adapter?.notifyDataSetChanged()
            // After a reorder, the pager jumps back to the first page without animation and the
            // tab strip is redrawn.
            binding.viewPager.setCurrentItem(0, false)
            binding.tabLayout.notifyDataSetChanged()
        } else {
            // The names are the same and in the same order, so the pages stay and only the visible
            // one reloads its data.
            val fragments = pageAdapter?.fragments
            if (fragments.isNullOrEmpty()) return
            val fragment = fragments[binding.viewPager.currentItem]
            when (fragment) {
                is OverviewFragment -> fragment.requestData()
                is CategoryFragment -> fragment.requestData()
            }
        }
        // Stores the new project object once the pages match it, which also refreshes the
        // NetworkManager IDs.
        selectProject(project)
    }

    /**
     * 等待选中项目（每 500ms 检查一次，最多 8 秒）后请求未读告警数量
     */
    fun checkUnreadAndPopup() {
        // Polls on GlobalScope, independently of the fragment's lifecycle. loop counts
        // milliseconds, so there are at most 16 waits of 500 ms. The request is sent only if a
        // project is selected by then.
        GlobalScope.launch {
            var loop = 0
            while (selectedProject == null && loop < 8000) {
                delay(500)
                loop += 500
            }
            selectedProject?.let {
                PublicRequestManager.getUnReadNum(it.orderId)
            }
        }
    }

    /**
     * 隐藏周报未读消息UI，清除当前展示的数据依据
     */
    internal fun hideWeeklyUI() {
        // Clearing the tag also makes the ignore and view buttons return early.
        binding.weeklyLayout.apply {
            visibility = View.GONE
            tag = null
        }
    }

    /**
     * 刷新当前 Page 内容
     *
     * 依据 `selectedProject` 数据重新构建 ViewPager 适配器
     */
    private fun refreshCategoryPages() {
        // Builds a new adapter for the selected project; nothing happens when no project is
        // selected.
        selectedProject?.let { project ->
            val titles = ArrayList<String>()
            val fragments = ArrayList<androidx.fragment.app.Fragment>()
            // The sorted copy is stored back on the project, so applyCategoryModels later compares
            // against the same order.
            project.categoryModels =
                ArrayList(project.categoryModels.sortedWith(CategorySortComparator()))
            val models = project.categoryModels
            for (model in models) {
                titles.add(model.categoryName)
                val fragment = if (model.isOverview) {
                    OverviewFragment.newInstance(model.categoryId)
                } else {
                    CategoryFragment.newInstance(model.categoryId, model.categoryName)
                }
                fragments.add(fragment)
            }
            // The old adapter's fragments are removed before the new adapter replaces it.
            pageAdapter?.removeAllFragments()
            pageAdapter =
                CommonPageAdapter(childFragmentManager, fragments, titles)
            binding.viewPager.apply {
                // The adapter is cleared before the new one is set. An offscreenPageLimit equal to
                // the page count keeps every category page alive.
                adapter = null
                offscreenPageLimit = fragments.size
                adapter = pageAdapter
            }
            binding.tabLayout.setViewPager(binding.viewPager)
            // A project with no category models has no pages, so the data background is hidden and
            // noDataLayout is shown.
            binding.hasDataBgV.visibility =
                if (fragments.size == 0) View.GONE else View.VISIBLE
            binding.noDataLayout.visibility =
                if (fragments.size == 0) View.VISIBLE else View.GONE
        }
    }

}
