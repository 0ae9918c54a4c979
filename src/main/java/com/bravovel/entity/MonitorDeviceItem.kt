package com.bravovel.entity

import java.util.ArrayList

/**
 * 监控设备item
 * */
data class MonitorDeviceItem(
    /**设备id*/
    var deviceId :Int,
    var deviceIcon:String,
    /**设备名称*/
    var deviceName:String,
    /**连接状态 1已连接，0未连接*/
    var connectStatus:Int,
    /**监控参数值集合*/
    var monitorValues:ArrayList<MonitorValueItem>,
    /**识别类型 soft-软连接 hard-硬连接*/
    var dataType:String,
    /**关闭状态描述*/
    var closeStatusDesc:String,
    /**打开状态描述*/
    var openStatusDesc:String,
)
