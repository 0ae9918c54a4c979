/*
 * Logs in with account and password: both are Base64-encoded into the request map, the call is
 * bound to the view model's loading state, and the unwrapped login data is emitted on loginResult.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.codec.Base64
import com.bravovel.entity.LoginEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 *使用用户名 + 密码 登录的ViewModel
 *
 * @constructor Create empty Login pwd view model
 */
class LoginPwdViewModel: BaseViewModel() {
    private val mutableLoginResult = MutableSharedFlow<LoginEntity>()
    val loginResult: SharedFlow<LoginEntity> = mutableLoginResult
    fun loginPwd(account: String, pwd: String){
        launchIOEx {
            val map = mapOf(
                "account" to Base64.encode(account),
                "password" to Base64.encode(pwd)
            )
            val apiResult = NetworkManager.getInstance().userApi.login(map).bindLoading(this@LoginPwdViewModel)
                .toData(this@LoginPwdViewModel,true)
            // loginResult has no replay, so the screen must collect it before calling loginPwd.
            apiResult.collect(mutableLoginResult)
        }
    }
}
