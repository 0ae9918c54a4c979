/*
 * Turns each emitted category list into the fragment's project lists and chooses the selected
 * project, writing straight into the fragment's fields and views. An empty or null list clears the
 * selection and shows only the no-project group. Otherwise each main project and its merged
 * sub-projects are flattened into one list and the data views are shown. The selection is then the
 * pending order if one is set, else the previously selected order found again in the new list,
 * else the first item.
 */
package com.bravovel.ui.fragment

import android.view.View
import com.bravovel.R
import com.bravovel.entity.CategoryEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集分类列表的 Flow 收集器
 */
class CategoryListCollector(private val fragment: IntelligentFragment) : FlowCollector<CategoryEntity> {
    override suspend fun emit(value: CategoryEntity) {
        // 处理分类列表数据逻辑
        collectCategories(value)
    }

    /**
     * 处理分类列表数据逻辑
     */
    private fun collectCategories(value: CategoryEntity) {
        // Only projectItems is nulled here; mainProjectItems keeps whatever it held before, and
        // selectProject(null) writes -1 into both NetworkManager fields.
        if (value.list.isNullOrEmpty()) {
            fragment.projectItems = null
            fragment.selectProject(null)
            fragment.binding.dataGroup.visibility = View.GONE
            fragment.binding.hasDataBgV.visibility = View.GONE
            fragment.binding.lastAlarmLayout.visibility = View.GONE
            fragment.binding.weeklyLayout.visibility = View.GONE
            fragment.binding.noDataLayout.visibility = View.GONE
            fragment.binding.noProjectGroup.visibility = View.VISIBLE
            return
        }
        // Existing lists are cleared in place rather than replaced, so the same ArrayList objects
        // are reused across emissions.
        if (fragment.projectItems == null) {
            fragment.projectItems = arrayListOf()
        } else {
            fragment.projectItems?.clear()
        }
        if (fragment.mainProjectItems == null) {
            fragment.mainProjectItems = arrayListOf()
        } else {
            fragment.mainProjectItems?.clear()
        }
        // Example: [A with merges B and C, D] gives projectItems [A, B, C, D] and mainProjectItems
        // [A, D]. productName is rewritten on the items themselves through the main_s and sub_s
        // strings.
        for (categoryItem in value.list) {
            categoryItem.productName =
                fragment.getString(R.string.main_s, categoryItem.productName)
            fragment.projectItems?.add(categoryItem)
            fragment.mainProjectItems?.add(categoryItem)
            if (!categoryItem.mergeProducts.isNullOrEmpty()) {
                for (categoryItem2 in categoryItem.mergeProducts!!) {
                    categoryItem2.productName =
                        fragment.getString(
                            R.string.sub_s,
                            categoryItem2.productName
                        )
                    fragment.projectItems?.add(categoryItem2)
                }
            }
        }
        fragment.binding.dataGroup.visibility = View.VISIBLE
        fragment.binding.hasDataBgV.visibility = View.VISIBLE
        fragment.binding.noProjectGroup.visibility = View.GONE
        // A pending order always wins over the previous selection. pendingOrderId goes back to -1
        // even when no item matches, and in that case the current selection stays as it was.
        fragment.projectItems?.let { items ->
            if (fragment.pendingOrderId != -1) {
                // reloadForOrder 已指定目标项目：直接选中并走完整刷新
                items.firstOrNull { it.orderId == fragment.pendingOrderId }?.let { target ->
                    fragment.selectProject(target)
                    fragment.refreshProjectHeader()
                }
                fragment.pendingOrderId = -1
            } else {
                // 在新列表中重新定位当前选中的项目，找不到时默认选中第一个
                var matched = fragment.selectedProject?.let { current ->
                    items.find { it.orderId == current.orderId }
                }
                // The list is non-empty on this path, so items[0] exists. A fresh pick needs the
                // full rebuild in refreshProjectHeader, while a matched project goes through
                // applySelectedProject, which can keep the existing pages.
                if (matched == null) {
                    fragment.selectProject(items[0])
                    fragment.refreshProjectHeader()
                } else {
                    fragment.applySelectedProject(matched)
                }
            }
        }
    }

}
