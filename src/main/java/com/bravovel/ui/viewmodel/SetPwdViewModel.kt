/*
 * Requests an SMS verification code and resets the password with a code, publishing each request's
 * success flag on its own shared flow. The two steps report on separate flows, vCodeResult and
 * setPwdResult, so a screen can tell which request succeeded or failed. Neither method checks its
 * inputs, and every call starts a new request.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.codec.Base64
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SetPwdViewModel : BaseViewModel() {
    private val _vCodeResult = MutableSharedFlow<Boolean>()
    val vCodeResult: SharedFlow<Boolean> = _vCodeResult

    private val _setPwdResult = MutableSharedFlow<Boolean>()
    val setPwdResult: SharedFlow<Boolean> = _setPwdResult

    fun sendVCode(phone: String, ticket: String, randStr: String) {
        launchIOEx {
            // This has the same shape as SafetyVerifyViewModel.sendVCode but uses smsType "22". The
            // phone is Base64 encoded.
            val map = mapOf(
                "smsType" to "22",
                "phone" to Base64.encode(phone),
                "ticket" to ticket,
                "randstr" to randStr
            )
            NetworkManager.getInstance().userApi.getVerifyCodeByMobile(map)
                .bindLoading(this@SetPwdViewModel)
                .toSuccess(this@SetPwdViewModel, true)
                .collect(_vCodeResult)
        }
    }

    fun setPwd(phone: String, newPwd: String, code: String) {
        launchIOEx {
            // The account (the phone number) and the new password are both Base64 encoded, like
            // the phone in sendVCode, while the verification code is sent as given.
            val map = mapOf(
                "account" to Base64.encode(phone),
                "newPwd" to Base64.encode(newPwd),
                "code" to code
            )
            // The loading binding and toSuccess mapping match sendVCode, so the outcome arrives on
            // setPwdResult as a Boolean.
            NetworkManager.getInstance().userApi.resetPassword(map)
                .bindLoading(this@SetPwdViewModel)
                .toSuccess(this@SetPwdViewModel, true)
                .collect(_setPwdResult)
        }
    }
}
