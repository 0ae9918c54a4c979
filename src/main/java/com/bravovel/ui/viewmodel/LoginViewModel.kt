/*
 * Sends the code given to wechatLogin, together with this device's JPush registration ID, to the
 * user API's wechatLogin request. The returned LoginEntity is republished on loginEvent for a
 * screen to collect.
 */
package com.bravovel.ui.viewmodel

import cn.jpush.android.api.JPushInterface
import com.bravovel.MyApp
import com.bravovel.entity.LoginEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LoginViewModel : BaseViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until the current collectors take the value. A
     * result that arrives while nothing is collecting is dropped, not stored.
     */
    private val mutableLoginEvent = MutableSharedFlow<LoginEntity>()
    val loginEvent: SharedFlow<LoginEntity> = mutableLoginEvent

    fun wechatLogin(code: String) {

        launchIOEx {
            val map = mapOf(
                "code" to code,
                "jpushToken" to JPushInterface.getRegistrationID(MyApp.getInstance())
            )

            NetworkManager.getInstance().userApi.wechatLogin(map)
                .bindLoading(this@LoginViewModel)
                .toData(this@LoginViewModel, true)
                .collect(
                    mutableLoginEvent,
                )
        }

    }

}
