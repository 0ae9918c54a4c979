/*
 * Loads a consumable for a monitor device and sends its replacement to the server, exposing the
 * loaded entity and the update outcome on two separate shared flows. Both calls read their ids
 * from the NetworkManager singleton at call time and wrap the request with the view model's
 * loading binding. Neither flow replays, so the screen must collect before calling.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.ConsumableInfoEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RecordReplacementViewModel : BaseViewModel() {
    private val _consumableInfo = MutableSharedFlow<ConsumableInfoEntity>()
    val consumableInfo: SharedFlow<ConsumableInfoEntity> = _consumableInfo

    private val _updateResult = MutableSharedFlow<Boolean>()
    val updateResult: SharedFlow<Boolean> = _updateResult

    fun loadConsumableInfo(monitorDeviceId: Int, consumableStoreCode: String) {
        val orderId = NetworkManager.getInstance().unreadCount
        // Only unreadCount is needed here. At -1 the load is skipped and consumableInfo emits
        // nothing.
        if (orderId == -1) return
        launchIOEx {
            NetworkManager.getInstance().controlApi.getConsumable(orderId, monitorDeviceId, consumableStoreCode)
                .bindLoading(this@RecordReplacementViewModel)
                .toData(this@RecordReplacementViewModel, true)
                .collect(_consumableInfo)
        }
    }

    fun updateConsumable(
        monitorDeviceId: Int, consumableId: Int,
        consumableLinkId: Int, consumableStoreCode: String
    ) {
        val orderId = NetworkManager.getInstance().unreadCount
        val productId = NetworkManager.getInstance().pendingCount
        if (orderId == -1 || productId == -1) return
        launchIOEx {
            // The api takes consumableLinkId before consumableId, the reverse of this method's
            // parameter order.
            NetworkManager.getInstance().controlApi.updateConsumable(
                orderId, productId, monitorDeviceId, consumableLinkId, consumableId, consumableStoreCode
            ).bindLoading(this@RecordReplacementViewModel)
                .toSuccess(this@RecordReplacementViewModel, true)
                .collect(_updateResult)
        }
    }
}
