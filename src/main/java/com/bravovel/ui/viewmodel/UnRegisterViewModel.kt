/*
 * Requests an SMS verification code for a phone number through userApi.getVerifyCodeByMobile and
 * emits the Boolean outcome on result.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.codec.Base64
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoadingDefault
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UnRegisterViewModel : BaseViewModel()  {

    private val mutableResult = MutableSharedFlow<Boolean>()
    val result: SharedFlow<Boolean> = mutableResult
    fun getVCode(phone: String, ticket: String, randStr: String) {
        launch {
            // The phone number is sent Base64-encoded, while ticket and randStr are passed
            // unchanged under the keys ticket and randstr.
            NetworkManager.instance.userApi.getVerifyCodeByMobile(mapOf(
                "smsType" to "31",
                "phone" to Base64.encode(phone),
                "ticket" to ticket,
                "randstr" to randStr
            )).bindLoadingDefault(this@UnRegisterViewModel)
                .toSuccess(this@UnRegisterViewModel, true).collect(mutableResult)

        }
    }
}
