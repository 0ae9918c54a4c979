package com.bravovel.entity

/**
 * 监控历史数据项
 * */
data class MonitorHistoryItem(
    var monitorData:String,
    var operateTime:String,
    /**状态(1打开 0关闭)*/
    var status:String,
    /**操作执行人*/
    var operate:String
)
