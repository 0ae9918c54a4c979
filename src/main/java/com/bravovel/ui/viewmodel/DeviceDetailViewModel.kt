package com.bravovel.ui.viewmodel

import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.toData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

/**
 * 设备详情：告警与耗材标签的提醒角标
 */
class DeviceDetailViewModel : BaseViewModel() {
    /**
     * true while the device has an unread alarm record. Both flows keep their latest value, so a
     * result that lands before the page collects, or while it is stopped, still reaches the badge.
     */
    private val mutableMonitorAlarm = MutableSharedFlow<Boolean>(replay = 1)
    val monitorAlarm: SharedFlow<Boolean> = mutableMonitorAlarm

    /**
     * true while one of the device's consumables is in the warning state (status 2).
     */
    private val mutableConsumableAlarm = MutableSharedFlow<Boolean>(replay = 1)
    val consumableAlarm: SharedFlow<Boolean> = mutableConsumableAlarm

    fun loadMonitorAlarm(deviceId: Int) {
        val orderId = NetworkManager.getInstance().unreadCount
        if (orderId == -1 || deviceId == -1) return
        launchIOEx {
            val map = mapOf<String, Any>("orderId" to orderId, "pageIndex" to 1, "pageSize" to 20, "monitorDeviceId" to deviceId)
            NetworkManager.getInstance().controlApi.getMonitoringAlarmRecord(map)
                .toData(this@DeviceDetailViewModel)
                .map { entity -> entity.list.any { !it.isRead } }
                .collect(mutableMonitorAlarm)
        }
    }

    fun loadConsumableAlarm(deviceId: Int) {
        val orderId = NetworkManager.getInstance().unreadCount
        val productId = NetworkManager.getInstance().pendingCount
        if (orderId == -1 || productId == -1 || deviceId == -1) return
        launchIOEx {
            NetworkManager.getInstance().controlApi.getConsumableList(orderId, productId, deviceId)
                .toData(this@DeviceDetailViewModel)
                .map { entity -> entity.list.any { it.consumableStatus == 2 } }
                .collect(mutableConsumableAlarm)
        }
    }
}
