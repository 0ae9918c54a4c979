package com.bravovel.entity

import java.util.ArrayList

/**
 * 监控告警设置bean实体
 */
data class MonitorAlarmSetEntity(
    var list:ArrayList<MonitorAlarmSetItem>
)
