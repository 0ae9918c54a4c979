/*
 * Loads categories, device control lists and paged monitor history from the control API, and
 * republishes each result on its own shared flow for the UI to collect. Each fetch method starts a
 * coroutine through launchIOEx, builds the request flow, passes it through netRetry and toData,
 * then collects it into the matching MutableSharedFlow. The two order-scoped fetches read the
 * order id from NetworkManager's unreadCount.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.CategoryEntity
import com.bravovel.entity.DeviceControlListEntity
import com.bravovel.entity.MonitorHistoryEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

class HistoryDataViewModel : BaseViewModel() {
    /**
     * With no replay, a value emitted while nothing collects categoryFlow is dropped, so
     * collectors must subscribe before fetchCategory runs.
     */
    private val categoryChannel = MutableSharedFlow<CategoryEntity>()
    val categoryFlow: SharedFlow<CategoryEntity> = categoryChannel

    fun fetchCategory() {
        launchIOEx {
            val res = NetworkManager.getInstance().controlApi.getCategory()
                .netRetry()
                .toData(this@HistoryDataViewModel)
            // Each item reaching this collect is emitted into categoryChannel from inside the
            // launched coroutine.
            res.collect(categoryChannel)
        }
    }

    private val deviceControlChannel = MutableSharedFlow<DeviceControlListEntity>()
    val deviceControlFlow: SharedFlow<DeviceControlListEntity> = deviceControlChannel

    fun fetchDeviceControlList(deviceTypeId: Int) {
        val orderId = NetworkManager.getInstance().unreadCount
        // If either id is -1, the call does nothing: no request is sent and nothing is emitted.
        if (orderId == -1 || deviceTypeId == -1) return
        launchIOEx {
            val res = NetworkManager.getInstance().controlApi.deviceControlList(
                orderId,
                deviceTypeId
            )
                .netRetry()
                .toData(this@HistoryDataViewModel)
            res.collect(deviceControlChannel)
        }
    }

    private val monitorHistoryChannel = MutableSharedFlow<MonitorHistoryEntity>()
    val monitorHistoryFlow: SharedFlow<MonitorHistoryEntity> = monitorHistoryChannel
    fun fetchMonitorHistory(monitorDeviceId: Int, startTime: String, endTime: String, pageIndex: Int) {
        val orderId = NetworkManager.getInstance().unreadCount
        if (orderId == -1 || monitorDeviceId == -1) return
        // The page size is fixed at 20, so callers move through results only by changing
        // pageIndex.
        val map = mapOf(
            "orderId" to orderId,
            "monitorDeviceId" to monitorDeviceId,
            "pageIndex" to pageIndex,
            "pageSize" to 20,
            "startTime" to startTime,
            "endTime" to endTime
        )
        launchIOEx {
            // The catch sits before toData, so only upstream failures post the event; the flow
            // then completes and emits nothing for this call.
            val res = NetworkManager.getInstance().controlApi.getMonitorHistory(map)
                .netRetry()
                .catch {
                    // Report the failure code to the UI when the request fails
                    uiEvents.eventMessage.postValue(EventMessage(10000))
                }
                .toData(this@HistoryDataViewModel)
            res.collect(monitorHistoryChannel)
        }
    }

}
