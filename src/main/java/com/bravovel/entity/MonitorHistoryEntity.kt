package com.bravovel.entity

import java.util.ArrayList

/**
 * 监控历史记录
 * */
data class MonitorHistoryEntity(
    var list:ArrayList<MonitorHistoryItem>,
    /**总数*/
    var count:Int
)
