/*
 * Writes one value to a device control and publishes the outcome as a nullable Boolean in
 * writeResult. The parameters are joined, encrypted with Sm4Cipher and sent as a form-encoded body
 * under the order id read from unreadCount. The call is then passed through bindLoading and
 * toSuccess.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess
import app.network.Sm4Cipher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ControlDetailViewModel : BaseViewModel() {
    private val mutableWriteResult = MutableSharedFlow<Boolean?>()
    val writeResult: SharedFlow<Boolean?> = mutableWriteResult

    fun writeDeviceData(deviceId: Int, value: String, code: String? = null) {
        val orderId = NetworkManager.getInstance.unreadCount
        if (orderId == -1 || deviceId == -1) {
            return
        }

        launchIOEx {
            // For example, deviceId 7 with value "1" and no code gives deviceControlId="7" and
            // monitorValue="1". A non-null code adds a third entry, and a null code leaves that
            // key out entirely.
            val map = mutableMapOf<String, String>(
                "deviceControlId" to deviceId.toString(),
                "monitorValue" to value
            )
            if (code != null) {
                map["code"] = code
            }
            // the form parameters are sent encrypted as the request body
            val content = Sm4Cipher.encrypt(NetworkManager.joinParams(map))
            val requestBody = content.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
            NetworkManager.getInstance.controlApi
                .writeData(orderId, requestBody)
                .bindLoading(this@ControlDetailViewModel)
                .toSuccess(this@ControlDetailViewModel, true)
                .collect(mutableWriteResult)
        }
    }
}
