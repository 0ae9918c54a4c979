/*
 * Turns a list of IShowStatus rows into a JSON body that pairs each device id with a 1 or 0 flag
 * under the given type, and sends it through controlApi.setControlShowStatus. The outcome is
 * emitted as a Boolean on result. No coroutine is started when either categoryId or
 * NetworkManager's unreadCount is -1.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.IShowStatus
import com.bravovel.entity.ShowStatusEntity
import com.bravovel.entity.ShowStatusItem
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoadingDefault
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShowStatusManageViewModel : BaseViewModel() {

    /**
     * With no replay buffer, a screen must collect result before the request finishes, or it will
     * not see the Boolean.
     */
    private val mutableResult = MutableSharedFlow<Boolean>()
    val result: SharedFlow<Boolean> = mutableResult

    fun setControlShowStatus(categoryId:Int,type: String, list: ArrayList<IShowStatus>) {
        val orderId = NetworkManager.instance.unreadCount
        if (orderId==-1 || categoryId==-1) return
        launch {
            val showStatusList = arrayListOf<ShowStatusItem>()
            list.forEach {
                // Shown rows map to 1 and hidden rows to 0, so a shown device with id 7 becomes
                // ShowStatusItem(7, 1).
                showStatusList.add(
                    ShowStatusItem(
                        it.iDeviceId(),
                        if (it.iIsShow()) 1 else 0
                    )
                )
            }
            val json= NetworkManager.instance.gson.toJson(
                ShowStatusEntity(
                    type,
                    showStatusList
                )
            )
           val requestJson=json.toRequestBody("application/json; charset=utf-8".toMediaType())
            NetworkManager.instance.controlApi.setControlShowStatus(
                orderId,categoryId,requestJson
            ).bindLoadingDefault(this@ShowStatusManageViewModel)
                .toSuccess(this@ShowStatusManageViewModel, true).collect(mutableResult)
        }

    }

}
