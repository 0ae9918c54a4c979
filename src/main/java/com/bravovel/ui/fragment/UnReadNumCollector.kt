/*
 * Updates the alarm badge and the latest-alarm banner from each unread-count emission. A count of
 * 0 hides both. Any other count shows the badge text from BadgeFormatter and fills the banner with
 * the title and createTime of the first listed alarm.
 */
package com.bravovel.ui.fragment

import android.view.View
import app.util.BadgeFormatter
import com.bravovel.entity.UnReadNumEntity
import com.bravovel.entity.UnReadNumItem
import kotlinx.coroutines.flow.FlowCollector

class UnReadNumCollector(private val fragment: IntelligentFragment) : FlowCollector<UnReadNumEntity> {
    override suspend fun emit(value: UnReadNumEntity) {
        // 处理未读消息数量数据逻辑
        updateUnreadNum(value)
    }

    /**
     * 处理未读消息数量数据逻辑
     */
    private fun updateUnreadNum(value: UnReadNumEntity) {
        if ((value.unReadNum) == 0) {
            fragment.binding.alarmActv.visibility = View.GONE
            fragment.binding.lastAlarmLayout.visibility = View.GONE
        } else {
            fragment.binding.alarmActv.text = BadgeFormatter.formatBadgeCount(value.unReadNum)
            fragment.binding.alarmActv.visibility = View.VISIBLE
            fragment.binding.lastAlarmLayout.visibility = View.VISIBLE
            val unReadNumItem: UnReadNumItem = value.list[0]
            fragment.binding.descriptionText.text = unReadNumItem.title
            fragment.binding.captionText.text = unReadNumItem.createTime
        }
    }

}
