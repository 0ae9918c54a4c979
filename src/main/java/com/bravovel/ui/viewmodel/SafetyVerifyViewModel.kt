package com.bravovel.ui.viewmodel

import cn.hutool.core.codec.Base64
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SafetyVerifyViewModel : BaseViewModel() {
    /**
     * No replay: a result emitted with no collector is lost.
     */
    private val _verifyResult = MutableSharedFlow<Boolean>()
    val verifyResult: SharedFlow<Boolean> = _verifyResult

    fun sendVCode(phone: String, ticket: String, randStr: String) {
        launchIOEx {
            // smsType is the only field that differs from SetPwdViewModel.sendVCode. The phone is
            // sent Base64 encoded, while ticket and randStr go as given.
            val map = mapOf(
                "smsType" to "30",
                "phone" to Base64.encode(phone),
                "ticket" to ticket,
                "randstr" to randStr
            )
            NetworkManager.getInstance().userApi.getVerifyCodeByMobile(map)
                .bindLoading(this@SafetyVerifyViewModel)
                .toSuccess(this@SafetyVerifyViewModel, true)
                .collect(_verifyResult)
        }
    }
}
