/*
 * Requests one page of system messages, twenty per page, from controlApi.getSystemMessage and
 * emits the page data on message to any subscribed collector.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.SystemMessageEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.toPageData
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

class SysMsgViewModel : BaseViewModel()  {

    private val mutableMessage = MutableSharedFlow<SystemMessageEntity>()
    val message: SharedFlow<SystemMessageEntity> = mutableMessage


    fun loadSystemMessage(pageIndex: Int){
        launch {
            NetworkManager.instance.controlApi.getSystemMessage(mapOf("pageIndex" to pageIndex, "pageSize" to 20))
                .catch {
                    // A failed request is reported to the UI as EventMessage(10000) before
                    // toPageData runs, and the flow then completes, so message receives nothing
                    // from that call.
                    uiEvents.eventMessage.postValue(EventMessage(10000))
                }
                .toPageData(this@SysMsgViewModel)
                .collect(mutableMessage)
        }
    }

}
