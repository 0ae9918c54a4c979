/*
 * Finishes the sort screen after a true save result, first posting a sticky bus event so other
 * screens can pick up the new category order.
 */
package com.bravovel.ui.activity

import com.blankj.utilcode.util.BusUtils
import kotlinx.coroutines.flow.FlowCollector

class OrderUpdateCollector(private val activity: NavigationOrderActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onOrderUpdated(value)
    }

    private fun onOrderUpdated(orderUpdated: Boolean) {
        // A false result leaves the screen open.
        if (orderUpdated) {
            // 发送分类排序更新事件
            BusUtils.postSticky("bus_tag_category_order_update")
            // 结束当前 Activity
            activity.finish()
        }
    }
}
