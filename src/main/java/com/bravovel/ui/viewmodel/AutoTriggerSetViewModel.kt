/*
 * Fetches the control device status for a device type and monitor device under the current order
 * id. It publishes the result on a shared flow exposed through getControlStatusFlow.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.ControlStatusEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.toFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AutoTriggerSetViewModel : BaseViewModel() {
    private val controlStatusMutableFlow = MutableSharedFlow<ControlStatusEntity>()
    fun getControlStatusFlow(): SharedFlow<ControlStatusEntity> = controlStatusMutableFlow

    fun getControlDeviceList(deviceTypeId: Int, monitorDeviceId: Int){
        val orderId = NetworkManager.instance.renewOrderId
        // All three ids treat -1 as unset. If any of them is -1, no request is made and the flow
        // emits nothing; for example, a renewOrderId of -1 skips the call.
        if (orderId == -1 || deviceTypeId == -1 || monitorDeviceId == -1) return
        launchIOEx {
            NetworkManager.instance.controlApi.getControlList(orderId, deviceTypeId, monitorDeviceId)
                .toFlow(this@AutoTriggerSetViewModel)
                .collect(controlStatusMutableFlow)
        }
    }
}
