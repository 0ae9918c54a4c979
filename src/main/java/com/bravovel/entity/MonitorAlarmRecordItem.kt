package com.bravovel.entity

/**监控告警记录item*/
data class MonitorAlarmRecordItem(
    var id:Int,
    /**描述*/
    var title:String,
    /**告警时间*/
    var createTime:String,
    /**当前值*/
    var currentValue:String,
    /**告警值*/
    var warnValue:String,
    /**是否已读 true-已读 false-未读*/
    var isRead:Boolean,
)
