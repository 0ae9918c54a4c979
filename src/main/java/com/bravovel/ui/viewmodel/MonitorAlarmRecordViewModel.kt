/*
 * Fetches pages of monitor alarm records for an order and marks ranges of records as read. Each
 * result is published through a shared flow that the UI collects. Both requests are skipped when
 * orderId is -1. Fetch errors reach the caller only through handleUnit, which is wired from two
 * error paths.
 */
package com.bravovel.ui.viewmodel

import android.util.Log
import com.bravovel.entity.MonitorAlarmRecordEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toDataOrHandle
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transform

class MonitorAlarmRecordViewModel: BaseViewModel() {

    /**
     * With no replay or buffer, a record emitted while nothing collects is dropped, and emit waits
     * for active collectors.
     */
    private val mutableAlarmRecords: MutableSharedFlow<MonitorAlarmRecordEntity> =
        MutableSharedFlow()
    val alarmRecords: SharedFlow<MonitorAlarmRecordEntity> = mutableAlarmRecords

    private val mutableSetAsRead: MutableSharedFlow<Boolean> =
        MutableSharedFlow()
    val setAsRead: SharedFlow<Boolean> = mutableSetAsRead

    fun getMonitorAlarmRecord(
        orderId: Int,
        pageIndex: Int,
        monitorDeviceId: Int?,
        handleUnit: (Int) -> Unit,
    ) {
        // With -1 there is no request and handleUnit is not called.
        if (orderId == -1) {
            return
        }
        launchIOCatch({
            val map: MutableMap<String, Any> =
                mutableMapOf<String, Any>("orderId" to orderId, "pageIndex" to pageIndex, "pageSize" to 20).also {
                    monitorDeviceId?.run {
                        it["monitorDeviceId"] = this
                    }
                }
            NetworkManager.instance
                .controlApi
                .getMonitoringAlarmRecord(map)
                .onCompletion { uiEvents.eventMessage.postValue(EventMessage(10000)) }
                .toDataOrHandle(this@MonitorAlarmRecordViewModel, {
                    launch {
                        handleUnit(it)
                    }
                }).collect(mutableAlarmRecords)
        }, {
            launch {
                handleUnit(it)
            }
        })
    }

    fun setAsRead(orderId: Int, startId: Int, endId: Int) {
        if (orderId == -1) {
            return
        }
        launchIOEx {
            NetworkManager.instance
                .controlApi
                .setAsRead(orderId, startId, endId)
                .netRetry()
                .transform { res ->
                    emit(res.isSuccess())
                }.catch { throwable ->
                    Log.e("OkHttp", "Flow catch throwable: $throwable")
                }.collect(mutableSetAsRead)
        }
    }

}
