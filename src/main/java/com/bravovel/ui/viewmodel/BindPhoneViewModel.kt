/*
 * Drives a phone-rebinding screen by requesting an SMS code, submitting the new number with that
 * code, and signing out, each as a user API call inside launchIOEx. Each call is wrapped by
 * bindLoading and turned into a Boolean. That Boolean is pushed into the call's own shared flow,
 * which the screen collects through the read-only SharedFlow view. The flows keep no replay, so a
 * result emitted while nothing is collecting is dropped.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.codec.Base64
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess
import com.xz.base.network.ext.toUnitResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 修改用户绑定的手机 ViewModel
 */
class BindPhoneViewModel : BaseViewModel() {
    private val _vCodeState = MutableSharedFlow<Boolean>()
    val vCodeStateFlow: SharedFlow<Boolean> = _vCodeState
    private val _bindPhoneState = MutableSharedFlow<Boolean>()
    val bindPhoneStateFlow: SharedFlow<Boolean> = _bindPhoneState
    private val _logoutState = MutableSharedFlow<Boolean>()
    val logoutStateFlow: SharedFlow<Boolean> = _logoutState
    /**
     * 获取验证码
     */
    fun getVCode(phone: String, ticket: String, randStr: String) {
        launchIOEx {
            // The phone number is Base64-encoded before sending, as in bindPhone, while ticket and
            // randStr are passed through unchanged as ticket and randstr.
            val params = mapOf(
                "smsType" to "31",
                "phone" to Base64.encode(phone),
                "ticket" to ticket,
                "randstr" to randStr
            )
            NetworkManager.instance.userApi.getVerifyCodeByMobile(params).bindLoading(this@BindPhoneViewModel).toSuccess(this@BindPhoneViewModel, true).collect(_vCodeState)
        }
    }

    /**
     * 修改/绑定手机
     */
    fun bindPhone(phone: String, code: String) {
        launchIOEx {
            NetworkManager.instance.userApi.setPhone(Base64.encode(phone), code).bindLoading(this@BindPhoneViewModel).toSuccess(this@BindPhoneViewModel, true).collect(_bindPhoneState)
        }
    }

    fun logout(){
        launchIOEx {
            // Uses toUnitResult rather than toSuccess to reach the Boolean that logoutStateFlow
            // receives.
            NetworkManager.instance.userApi.signOut().bindLoading(this@BindPhoneViewModel).toUnitResult(this@BindPhoneViewModel).collect(_logoutState)
        }
    }

}
