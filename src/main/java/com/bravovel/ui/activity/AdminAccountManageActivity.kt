/*
 * Shows the admin accounts of one chosen project in a refreshable list with no load-more.
 * initData2 asks for categories. The categoryFlow collector flattens each main category and its
 * merged sub-products into categoryList, keeps or replaces the selection, and then requests that
 * project's managers by orderId. The organManagerFlow collector ends the refresh and fills the
 * adapter. The picker dialog, onResume and the create and edit screens all work from
 * selectedCategory, so nothing happens until categories have arrived.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravovel.R
import com.bravovel.base.MyBaseRefreshListActivity
import com.bravovel.databinding.ActivityAdminAccountManageBinding
import com.bravovel.entity.AdminItem
import com.bravovel.entity.CategoryItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.ui.adapter.AdminAdapter
import com.bravovel.ui.dialog.SelectProjectDialog
import com.bravovel.ui.viewmodel.AdminAccountManageViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.launch
import event.EventMessage
import util.ColorUtils
import factory.ViewFactory

class AdminAccountManageActivity :
    MyBaseRefreshListActivity<AdminAccountManageViewModel, ActivityAdminAccountManageBinding, AdminItem>() {

    /**
     * Stays null until categories arrive, and is reset to null when they come back empty; its
     * orderId drives every manager-list request and the create action.
     */
    private var selectedCategory: CategoryItem? = null
    /**
     * Each main category is followed by its merged sub-products, and the dialog's positions index
     * straight into this list.
     */
    private val categoryList = arrayListOf<CategoryItem>()

    override fun initData2() {
        viewModel.getCategory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbar.toolbar.setBackgroundColor(ColorUtils.getColor(this, R.color.white))
        binding.toolbar.titleText.setText(R.string.title_admin_set)
        BarUtils.setNavBarColor(this, getBackgroundColor())

        binding.projectActv.setOnClickListenerWithDebounce {
            // Ignores taps until categories are loaded, because the callback indexes categoryList
            // by position.
            if (categoryList.isEmpty()) return@setOnClickListenerWithDebounce
            val dialog = SelectProjectDialog()
            dialog.projects = categoryList
            // Uses -1 to mean no preselection.
            dialog.preselectedOrderId = selectedCategory?.orderId ?: -1
            dialog.confirmVisible = false
            // Choosing the project that is already selected (same orderId) changes nothing and
            // avoids a redundant reload.
            dialog.selectCallback = { position ->
                val newCategory = categoryList[position]
                if (selectedCategory?.orderId != newCategory.orderId) {
                    selectedCategory = newCategory
                    refreshProjectView()
                }
            }
            dialog.showDialogFragment(context.supportFragmentManager)
        }
        binding.actionButton.setOnClickListenerWithDebounce {
            val selected = selectedCategory ?: return@setOnClickListenerWithDebounce
            // The new item carries -1 ids and empty text, and only clientOrganId holds the
            // selected project's orderId; the project name is read from the picker label, so it
            // includes the main or sub prefix.
            ActivityNavigator.openAdminSetCreate(
                context,
                projectName = binding.projectActv.text.toString(),
                adminItem = AdminItem(
                    id = -1,
                    originOrganId = -1,
                    clientOrganId = selected.orderId,
                    nickName = "",
                    phoneNo = "",
                    status = 2,
                    enable = 1,
                    mergeProjects = "",
                    createTime = -1,
                    clients = "",
                )
            )
        }
    }

    /**
     * Both the label update and the request are skipped when there is no selection.
     */
    private fun refreshProjectView() {
        selectedCategory?.let { category ->
            binding.projectActv.text = category.productName
            viewModel.getOrganManagerList(category.orderId)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the screen returns, so both
            // collectors are subscribed again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.categoryFlow.collect { data ->
                        categoryList.clear()
                        // A null or empty result clears the selection, the label and the rows, and
                        // returns before categoryList[0] could be read from an empty list.
                        if (data.list.isNullOrEmpty()) {
                            selectedCategory = null
                            binding.projectActv.text = ""
                            mAdapter.setList(mutableListOf())
                            return@collect
                        }
                        // For example, main A with merged B and C gives [A, B, C], where A's name
                        // is formatted with main_s and B's and C's with sub_s.
                        data.list?.forEach { category ->
                            category.productName = getString(R.string.main_s, category.productName)
                            categoryList.add(category)
                            category.mergeProducts?.forEach { mergeProject ->
                                mergeProject.productName = getString(R.string.sub_s, mergeProject.productName)
                                categoryList.add(mergeProject)
                            }
                        }
                        // A selection whose orderId is still present survives the reload;
                        // otherwise the first entry is used.
                        val hasSelectedCategory = selectedCategory?.let { current ->
                            categoryList.any { it.orderId == current.orderId }
                        } ?: false
                        if (!hasSelectedCategory) {
                            // categoryList has at least one entry here, because data.list was
                            // non-empty.
                            selectedCategory = categoryList[0]
                        }
                        refreshProjectView()
                    }
                }
                launch {
                    viewModel.organManagerFlow.collect {
                        // Stops the pull-to-refresh spinner whichever request produced this
                        // result.
                        mRefreshLayout.finishRefresh()
                        mAdapter.setList(it.list)
                    }
                }
            }
        }
    }

    override fun isLoadMoreEnabled(): Boolean = false

    override val isToggleViewVisible: Boolean = false

    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    override val toggleView: View get() = binding.toolbar.divider

    override fun createAdapter(): BaseQuickAdapter<AdminItem, BaseViewHolder> {
        return AdminAdapter().apply {
            addChildClickViewIds(R.id.delete_btn)
            // Only the child registered as delete_btn is handled; it opens the edit screen for
            // that row's item along with the current picker label.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
                if (view.id == R.id.delete_btn) {
                    ActivityNavigator.openAdminSetEdit(
                        context = this@AdminAccountManageActivity.context,
                        projectName = binding.projectActv.text.toString(),
                        adminItem = item as AdminItem
                    )
                }
            }
        }
    }

    override fun getBackgroundColor(): Int {
        return ColorUtils.getColor(this, R.color.white_f2f6fc)
    }

    override fun getDividerSize(): Int = ColorUtils.dp2px(12)

    override fun createHeaderView(parent: View): View = ViewFactory.createHeaderView(context, parent)

    override fun createFooterView(parent: View): View = ViewFactory.createFooterView(context, parent)

    override fun createEmptyView(parent: View): View = ViewFactory.createEmptyView(context, parent)

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun createRootLayout(): ViewGroup = binding.mainLayout

    override fun getTopPaddingOffset(): Int = ColorUtils.dp2px(12)

    override fun onResume() {
        super.onResume()
        // Reloads the list when the screen returns from the create or edit screen; on the first
        // resume the selection is still null, so nothing is requested.
        selectedCategory?.let { category ->
            viewModel.getOrganManagerList(category.orderId)
        }
    }

    override fun handleMessage(event: EventMessage) {
        super.handleMessage(event)
        // Ends a spinner that is still running when an event with this code arrives, and leaves it
        // alone when it is not refreshing.
        if (event.code == 10000 && mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }
}

// The binding names the project picker after its layout id.
private val ActivityAdminAccountManageBinding.projectActv get() = titleView
