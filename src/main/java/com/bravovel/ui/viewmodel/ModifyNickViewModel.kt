/*
 * Sends a new nickname to the user API and reports the request's outcome as a Boolean on
 * nickResult. toSuccess is called with the same extra true flag that the login and head picture
 * requests pass to toData.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ModifyNickViewModel : BaseViewModel() {

    private val mutableNickResult = MutableSharedFlow<Boolean>()
    val nickResult: SharedFlow<Boolean> = mutableNickResult

    fun modifyNick(nickName: String) {
        launchIOEx {

            NetworkManager.getInstance().userApi.setNickName(nickName)
                .bindLoading(this@ModifyNickViewModel)
                .toSuccess(this@ModifyNickViewModel, true)
                .collect(
                    mutableNickResult,
                )

        }
    }
}
