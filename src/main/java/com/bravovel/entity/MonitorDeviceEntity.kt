package com.bravovel.entity

import java.util.ArrayList

/**
 * 监控设备列表实体
 */
data class MonitorDeviceEntity(
    var list:ArrayList<MonitorDeviceItem>
)
