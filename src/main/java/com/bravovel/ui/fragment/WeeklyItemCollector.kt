/*
 * Shows or hides the weekly-report banner from each emission. Null hides it and clears its tag. An
 * item makes it visible and is stored in the tag, where the ignore and view buttons read it.
 */
package com.bravovel.ui.fragment

import android.view.View
import com.bravovel.entity.WeeklyItem
import kotlinx.coroutines.flow.FlowCollector

class WeeklyItemCollector(private val fragment: IntelligentFragment) : FlowCollector<WeeklyItem?> {
    override suspend fun emit(value: WeeklyItem?) {
        // 处理周报未读消息数据逻辑
        updateWeeklyUI(value)
    }

    /**
     * 处理周报未读消息数据逻辑
     */
    private fun updateWeeklyUI(item: WeeklyItem?) {
        if (item == null) {
            fragment.hideWeeklyUI()
        } else {
            fragment.binding.weeklyLayout.apply {
                visibility = View.VISIBLE
                tag = item
            }
        }
    }

}
