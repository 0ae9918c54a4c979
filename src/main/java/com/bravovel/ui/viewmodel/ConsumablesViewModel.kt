/*
 * Fetches consumable lists and consumable history from the control API and republishes them
 * through shared flows that the UI collects. Each load reads ids from NetworkManager.instance,
 * skips the request when an id is -1, and pipes the network flow into a private MutableSharedFlow
 * that only this class emits to.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.ConsumableHistoryListEntity
import com.bravovel.entity.ConsumableListEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import event.EventMessage

class ConsumablesViewModel : BaseViewModel() {
    /**
     * With no replay and no buffer, values emitted while nothing collects are dropped, so
     * subscribe before calling a load method.
     */
    private val mutableConsumableList = MutableSharedFlow<ConsumableListEntity>()
    private val consumableList: SharedFlow<ConsumableListEntity> = mutableConsumableList

    private val mutableConsumableHistory = MutableSharedFlow<ConsumableHistoryListEntity>()
    private val consumableHistory: SharedFlow<ConsumableHistoryListEntity> = mutableConsumableHistory

    /**
     * Reads unreadCount as the order id; -1 means nothing is requested or emitted.
     */
    fun loadConsumableHistory(consumableLinkId: Int) {
        val orderId = NetworkManager.instance.unreadCount
        if (orderId == -1) return
        launchIOEx {
            NetworkManager.instance.controlApi.getConsumableHistory(orderId, consumableLinkId)
                .netRetry()
                .toData(this@ConsumablesViewModel)
                .collect(mutableConsumableHistory)
        }
    }
    fun getConsumableHistory() = consumableHistory
    fun loadConsumableList(monitorDeviceId: Int) {
        val orderId = NetworkManager.instance.unreadCount
        val productId = NetworkManager.instance.pendingCount
        // Both ids must be set; if either is -1, no request is sent.
        if (orderId == -1 || productId == -1) return
        launchIOEx {
            NetworkManager.instance.controlApi.getConsumableList(orderId, productId, monitorDeviceId)
                .netRetry()
                .catch {
                    // tell the UI that the request failed
                    uiEvents.eventMessage.postValue(EventMessage(10000))
                }
                .toData(this@ConsumablesViewModel)
                .collect(mutableConsumableList)
        }

    }

    fun getConsumableList() = consumableList
}
