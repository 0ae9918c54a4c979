/*
 * Sends a list of timing trigger settings as a JSON array body to controlApi.setTimerTrigger for
 * one device control id, and reports the Boolean outcome on result.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.TimingTriggerSetItem
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoadingDefault
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TimingEffectSetViewModel : BaseViewModel() {

    private val mutableResult = MutableSharedFlow<Boolean>()
    val result: SharedFlow<Boolean> = mutableResult

    fun setMonitorAlarmData(deviceControlId: Int, list: List<TimingTriggerSetItem>) {
        val orderId = NetworkManager.instance.unreadCount
        // If unreadCount or deviceControlId is -1, the method sends no request and emits nothing,
        // so a caller waiting on result gets no answer.
        if (orderId == -1 || deviceControlId==-1) return
        launch {
            val json = NetworkManager.instance.gson.toJson(list)
            val requestJson=json.toRequestBody("application/json; charset=utf-8".toMediaType())
            NetworkManager.instance.controlApi.setTimerTrigger(
                orderId,deviceControlId,requestJson
            ).bindLoadingDefault(this@TimingEffectSetViewModel)
                .toSuccess(this@TimingEffectSetViewModel, true).collect(mutableResult)
        }
    }
}
