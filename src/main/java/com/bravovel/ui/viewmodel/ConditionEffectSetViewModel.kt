/*
 * Backs a condition-trigger settings screen. fetchMonitorDeviceList loads the device control list
 * for the current order into deviceControlList. setMonitorAlarmData sends trigger items as a JSON
 * body and publishes the Boolean result on setResult. Both methods read the order id from
 * NetworkManager.Instance.unreadCount and skip the request when it is -1.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.ConditionTriggerSetItem
import com.bravovel.entity.DeviceControlListEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 条件触发设置ViewModel
 */
class ConditionEffectSetViewModel : BaseViewModel() {

    private val mutableDeviceControlList = MutableSharedFlow<DeviceControlListEntity>()
    val deviceControlList: SharedFlow<DeviceControlListEntity> = mutableDeviceControlList

    private val mutableSetResult = MutableSharedFlow<Boolean>()
    val setResult: SharedFlow<Boolean> = mutableSetResult

    /**
     * 获取设备列表
     */
    fun fetchMonitorDeviceList() {
        val orderId = NetworkManager.Instance.unreadCount
        // This request needs only the order id, so there is no device check here. An early return
        // leaves deviceControlList without any emission.
        if (orderId == -1) {
            return
        }
        launchIOEx {
            NetworkManager.Instance.controlApi.deviceControlList(orderId).bindLoading(this@ConditionEffectSetViewModel).toData(this@ConditionEffectSetViewModel)
                .collect(mutableDeviceControlList)
        }
    }

    /**
     * 设置监测报警
     */
    fun setMonitorAlarmData(deviceControlId: Int, list: List<ConditionTriggerSetItem>) {
        val orderId = NetworkManager.Instance.unreadCount
        if (orderId != -1 && deviceControlId != -1) {
            launchIOEx {
                // Gson serializes the list inside the coroutine. An empty list becomes the JSON
                // array [] and is still sent.
                val jsonStr = NetworkManager.Instance.gson.toJson(list)
                val requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                // The JSON body travels alongside orderId and deviceControlId. toSuccess turns the
                // response into the Boolean that setResult carries.
                NetworkManager.Instance.controlApi.setConditionTrigger(orderId, deviceControlId, requestBody).bindLoading(this@ConditionEffectSetViewModel)
                    .toSuccess(this@ConditionEffectSetViewModel, true).collect(mutableSetResult)
            }
        }
    }
}
