/*
 * Fetches and saves a configuration list for the id held in NetworkManager's unreadCount.
 * loadConfig sends the fetched entity to config, and saveConfig posts the items as JSON and sends
 * a Boolean from toSuccess to saveResult.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.DeviceConfigItem
import com.bravovel.entity.DeviceConfigListEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceBasicParamsViewModel : BaseViewModel() {
    /**
     * These flows have no replay, so a value emitted while nothing is collecting is dropped.
     */
    private val _config = MutableSharedFlow<DeviceConfigListEntity>()
    val config: SharedFlow<DeviceConfigListEntity> = _config
    
    private val _saveResult = MutableSharedFlow<Boolean>()
    val saveResult: SharedFlow<Boolean> = _saveResult

    fun loadConfig() {
        val orderId = NetworkManager.instance.unreadCount
        // An id of -1 ends the call at once, with no request and no emission.
        if (orderId == -1) return
        
        launchIOEx {
            NetworkManager.instance.controlApi.getConfigList(orderId)
                .netRetry()
                .toData(this@DeviceBasicParamsViewModel).collect(_config)
        }
    }
    
    fun saveConfig(list: List<DeviceConfigItem>) {
        val orderId = NetworkManager.instance.unreadCount
        if (orderId == -1) return
        
        launchIOEx {
            val jsonStr = NetworkManager.instance.gson.toJson(list)
            // Gson turns the list into a JSON array, so an empty list is sent as [].
            val requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
            
            // Only the save request passes through bindLoading; loadConfig does not.
            NetworkManager.instance.controlApi.setConfigInfo(orderId, requestBody)
                .netRetry()
                .bindLoading(this@DeviceBasicParamsViewModel)
                .toSuccess(this@DeviceBasicParamsViewModel, true).collect(_saveResult)
        }
    }
}
