/*
 * Requests four kinds of device control data (real-time data, control status list, monitor history
 * and statistics) from the control API and republishes each in its own shared flow. Each fetch
 * reads unreadCount from the NetworkManager singleton as the order id. It returns silently when
 * that id or one id argument is -1, and otherwise runs the request in launchIOEx and emits the
 * results into the matching mutable flow.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.ControlDataEntity
import com.bravovel.entity.ControlStatusEntity
import com.bravovel.entity.MonitorHistoryEntity
import com.bravovel.entity.StatisticEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

class ControlDataViewModel : BaseViewModel() {
    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped,
     * and a screen must collect before calling a fetch.
     */
    private val mutableControlData = MutableSharedFlow<ControlDataEntity>()
    val controlData: SharedFlow<ControlDataEntity> = mutableControlData

    private val mutableControlStatus = MutableSharedFlow<ControlStatusEntity>()
    val controlStatus: SharedFlow<ControlStatusEntity> = mutableControlStatus

    private val mutableMonitorHistory = MutableSharedFlow<MonitorHistoryEntity>()
    val monitorHistory: SharedFlow<MonitorHistoryEntity> = mutableMonitorHistory

    private val mutableStatistic = MutableSharedFlow<StatisticEntity>()
    val statistic: SharedFlow<StatisticEntity> = mutableStatistic

    /**
     * Only orderId and deviceTypeId are checked against -1; monitorDeviceId is passed as given.
     */
    fun fetchControlData(deviceTypeId: Int, monitorDeviceId: Int) {
        val orderId = NetworkManager.getInstance.unreadCount
        if (orderId == -1 || deviceTypeId == -1) {
            return
        }

        launchIOEx {
            // Passing the mutable flow to collect makes it the collector, so each value from
            // toData is emitted into controlData.
            NetworkManager.getInstance.controlApi
                .realTimeControlData(orderId, deviceTypeId, monitorDeviceId)
                .netRetry()
                .toData(this@ControlDataViewModel)
                .collect(mutableControlData)
        }
    }

    fun fetchControlList(deviceTypeId: Int, monitorDeviceId: Int) {
        val orderId = NetworkManager.getInstance.unreadCount
        // This guard checks monitorDeviceId, and deviceTypeId is passed as given.
        if (orderId == -1 || monitorDeviceId == -1) {
            return
        }

        launchIOEx {
            // The catch comes after netRetry, so it handles a failure that remains after retrying:
            // it posts EventMessage(10000) to uiEvents, and the flow ends without emitting to
            // controlStatus.
            NetworkManager.getInstance.controlApi
                .getControlList(orderId, deviceTypeId, monitorDeviceId)
                .netRetry()
                // report the failed request to the UI
                .catch { uiEvents.eventMessage.postValue(EventMessage(10000)) }
                .toData(this@ControlDataViewModel)
                .collect(mutableControlStatus)
        }
    }

    fun fetchMonitorHistory(deviceControlId: Int, startTime: String, endTime: String) {
        val orderId = NetworkManager.getInstance.unreadCount
        if (orderId == -1 || deviceControlId == -1) {
            return
        }
        // The request always asks for page 1 with a page size of 5; no argument changes either
        // value.
        val map = mapOf<String, Any>(
            "orderId" to orderId,
            "deviceControlId" to deviceControlId,
            "pageIndex" to 1,
            "pageSize" to 5,
            "startTime" to startTime,
            "endTime" to endTime
        )
        launchIOEx {
            // This chain and the statistics chain below have no netRetry or catch step.
            NetworkManager.getInstance.controlApi
                .getMonitorHistory(map)
                .toData(this@ControlDataViewModel)
                .collect(mutableMonitorHistory)
        }
    }

    fun fetchStatisticData(monitorDeviceId: Int, startTime: String, endTime: String) {
        val orderId = NetworkManager.getInstance.unreadCount
        if (orderId == -1 || monitorDeviceId == -1) {
            return
        }

        launchIOEx {
            NetworkManager.getInstance.controlApi
                .getStatisticData(orderId, monitorDeviceId, startTime, endTime)
                .toData(this@ControlDataViewModel)
                .collect(mutableStatistic)
        }
    }
}
