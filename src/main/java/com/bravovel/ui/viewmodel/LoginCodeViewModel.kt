/*
 * Drives login by SMS code in two steps: getVCode asks the server to send a code and publishes a
 * success flag, then loginVCode sends the phone and code and publishes the returned login data.
 * The phone number is Base64-encoded in both requests, and both calls are bound to the view
 * model's loading state.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.codec.Base64
import com.bravovel.entity.LoginEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 *使用手机验证码登录 ViewModel
 *
 * @constructor Create empty Login code view model
 */
class LoginCodeViewModel:BaseViewModel() {
    private val mutableVCodeResult = MutableSharedFlow<Boolean>()
    val vCodeResult: SharedFlow<Boolean> = mutableVCodeResult

    private val mutableLoginResult = MutableSharedFlow<LoginEntity>()
    val loginResult: SharedFlow<LoginEntity> = mutableLoginResult

    fun getVCode(phone: String, ticket:String,randStr:String){
        launchIOEx {
            // ticket and randStr are passed through unchanged under the keys ticket and randstr;
            // only the phone is encoded.
            val map = mapOf(
                "smsType" to "31", //验证码短信类型
                "phone" to Base64.encode(phone),
                "ticket" to ticket,
                "randstr" to randStr
            )
            val apiResult = NetworkManager.getInstance().userApi.getVerifyCodeByMobile(map).bindLoading(this@LoginCodeViewModel)
                .toSuccess(this@LoginCodeViewModel,true)
            // vCodeResult receives whatever toSuccess yields, with no replay for late collectors.
            apiResult.collect(mutableVCodeResult)
        }
    }

    fun loginVCode(phone: String,code:String){
        launchIOEx {
            val map = mapOf(
                "phone" to Base64.encode(phone),
                "vcode" to code
            )
            NetworkManager.getInstance().userApi.oneKeyLoginVcode(map).bindLoading(this@LoginCodeViewModel)
                .toData(this@LoginCodeViewModel,true)
                .collect(mutableLoginResult)
        }
    }
}
