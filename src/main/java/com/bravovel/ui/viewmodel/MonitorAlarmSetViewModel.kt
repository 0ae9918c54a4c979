/*
 * Backs a monitor alarm settings screen by fetching an order's alarm settings and controllable
 * device list and saving edited alarm items, each through NetworkManager's controlApi. Every call
 * is skipped when orderId is -1. Each result is pushed into a private MutableSharedFlow that the
 * screen observes through its read-only SharedFlow. These flows keep no replay, so a collector
 * must already be subscribed when a load or save starts or the value is missed.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.DeviceControlListEntity
import com.bravovel.entity.MonitorAlarmSetEntity
import com.bravovel.entity.MonitorAlarmSetItem
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import event.EventMessage
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toDataOrHandle
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MonitorAlarmSetViewModel : BaseViewModel() {
    private val _deviceList = MutableSharedFlow<DeviceControlListEntity>()
    val deviceList: SharedFlow<DeviceControlListEntity> = _deviceList

    private val _alarmSet = MutableSharedFlow<MonitorAlarmSetEntity>()
    val alarmSet: SharedFlow<MonitorAlarmSetEntity> = _alarmSet

    private val _saveResult = MutableSharedFlow<Boolean>()
    val saveResult: SharedFlow<Boolean> = _saveResult

    fun loadMonitorAlarmSet(
        orderId: Int,
        monitorDeviceId: Int?,
        handleUnit: (Int) -> Unit,
    ) {
        // -1 marks a missing order, and returning here sends nothing to alarmSet and never calls
        // handleUnit.
        if (orderId == -1) return
        // Both the outer launchIOCatch handler and toDataOrHandle hand error codes to handleUnit,
        // each inside launch, so either failure path reaches the same callback.
        launchIOCatch({
            NetworkManager.instance.controlApi
                .getMonitoringAlarmSetting(orderId, monitorDeviceId)
                .catch {
                    // An upstream failure is reported through eventMessage and ends the flow without
                    // a value, so it never reaches handleError.
                    uiEvents.eventMessage.postValue(
                        EventMessage(10000)
                    )
                }
                .toDataOrHandle(
                    model = this@MonitorAlarmSetViewModel,
                    handleError = { code -> launch { handleUnit(code) } }
                )
                .collect(_alarmSet)
        }, handleError = { code -> launch { handleUnit(code) } })
    }

    fun loadMonitorDeviceList(
        orderId: Int
    ) {
        if (orderId == -1) return
        launchIOEx {
            NetworkManager.instance.controlApi
                .deviceControlList(orderId)
                .toData(
                    model = this@MonitorAlarmSetViewModel
                )
                .collect(_deviceList)
        }
    }

    fun saveMonitorAlarmData(
        orderId: Int,
        list: List<MonitorAlarmSetItem>,
        monitorDeviceId: Int?
    ) {
        if (orderId == -1) return
        launchIOEx {
            val networkManager = NetworkManager
            networkManager.instance.controlApi
                .setMonitoringAlarmData(
                    orderId = orderId,
                    body = list.let {
                        // The items are sent as a JSON array built with NetworkManager's Gson, and
                        // an empty list still goes out as [].
                        networkManager.instance.gson.toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType())
                    },
                    monitorDeviceId = monitorDeviceId
                )
                .bindLoading(this@MonitorAlarmSetViewModel)
                .toSuccess(this@MonitorAlarmSetViewModel, true)
                .collect(_saveResult)
        }
    }
}
