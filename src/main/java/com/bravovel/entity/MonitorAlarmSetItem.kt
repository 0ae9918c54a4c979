package com.bravovel.entity

/**
 * 监控提醒设置item
 * */
data class MonitorAlarmSetItem(
    var id:Int,
    /**告警描述*/
    var name:String,
    /**告警频率*/
    var frequency:Int,
    /**被监测的参数id*/
    var targetDeviceControlId:Int,
    /**操作符，例如1是大于等于，0小小于等于，2等于*/
    var operator:Int,
    /**限定值*/
    var targetValue:String,
    /**状态 1打开告警  2关闭告警*/
    var status:Int,
)
