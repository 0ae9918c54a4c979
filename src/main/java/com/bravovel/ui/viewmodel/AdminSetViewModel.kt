/*
 * Sends an organisation manager's details for an order to the server and reports the outcome as a
 * Boolean on saveResultFlow. The request runs in a launchIOEx coroutine, binds loading state to
 * this view model, and passes through toSuccess with true.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AdminSetViewModel : BaseViewModel() {
    private val saveResultMutableFlow = MutableSharedFlow<Boolean>()
    val saveResultFlow: SharedFlow<Boolean> = saveResultMutableFlow


    fun setOrganManager(
        orderId: Int,
        userName: String,
        phone: String,
        readWrite: Int,
        status: Int
    ){
        // The numeric fields are sent as decimal strings, so readWrite 1 becomes "1".
        val map = mapOf(
            "userName" to userName,
            "phone" to phone,
            "readWrite" to readWrite.toString(),
            "status" to status.toString(),
        )
        launchIOEx {
            NetworkManager.instance.userApi.setOrganManager(orderId, map)
                .bindLoading(this@AdminSetViewModel)
                .toSuccess(this@AdminSetViewModel, true)
                .collect(saveResultMutableFlow)
        }
    }
}
