/*
 * Holds user data and account actions for a screen. loadCacheUserInfo reads the saved session and
 * loadUserInfo fetches from the user API, and both feed one replayed flow, so a collector sees
 * whichever finished last. logout, unregister and setHead each run one user API request through
 * the base network extensions. Each of them pushes its outcome to its own shared flow.
 */
package com.bravovel.ui.viewmodel

import android.content.Context
import android.net.Uri
import cn.hutool.core.codec.Base64
import com.bravovel.entity.HeadPicEntity
import com.bravovel.entity.UserInfoEntity
import com.bravovel.manager.UserSession
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import util.UriUtils
import event.EventMessage

class MineViewModel : BaseViewModel() {

    /**
     * Fed by both the cache and the network. A new collector gets the latest value, so a reload
     * that answers before the screen's collector restarts (the bus reload in onStart) still shows.
     */
    private val mutableUserInfo = MutableSharedFlow<UserInfoEntity>(replay = 1)
    val userInfo: SharedFlow<UserInfoEntity> = mutableUserInfo

    /**
     * Like the other result flows below, it has no replay, so a logout outcome emitted while no
     * collector is active is lost.
     */
    private val mutableLogoutResult = MutableSharedFlow<Boolean>()
    val logoutResult: SharedFlow<Boolean> = mutableLogoutResult

    private val mutableUnregisterResult = MutableSharedFlow<Boolean>()
    val unregisterResult: SharedFlow<Boolean> = mutableUnregisterResult

    private val mutableHeadPic = MutableSharedFlow<HeadPicEntity>()
    val headPic: SharedFlow<HeadPicEntity> = mutableHeadPic

    fun loadCacheUserInfo() {
        launchIOEx {
            flow {
                val userInfo = UserSession.getUserInfo()
                // A missing cached user emits nothing, which leaves any earlier replayed value in
                // place.
                userInfo?.let {
                    emit(userInfo)
                }
            }.collect(
                mutableUserInfo,
            )
        }
    }

    fun loadUserInfo() {
        launchIOEx {
            NetworkManager.getInstance().userApi.getUserInfo()
                .netRetry()
                .catch {
                    // report a failed user info request as event code 10000
                    uiEvents.eventMessage.postValue(EventMessage(10000))
                }
                .toData(this@MineViewModel)
                .collect(
                    mutableUserInfo,
                )
        }
    }

    fun logout() {
        launchIOEx {
            NetworkManager.getInstance().userApi.signOut()
                .bindLoading(this@MineViewModel)
                .toSuccess(this@MineViewModel)
                .collect(
                    mutableLogoutResult,
                )
        }
    }

    fun setHead(context: Context, uri: Uri) {
        launchIOEx {
            // The whole content at uri is read into memory and Base64-encoded inside the launched
            // block. A large file therefore costs its size plus about a third more as text.
            val map = mapOf(
                "headPic" to Base64.encode(UriUtils.toByteArray(context, uri))
            )

            NetworkManager.getInstance().userApi.setHeadPic(map)
                .bindLoading(this@MineViewModel)
                .toData(this@MineViewModel, true)
                .collect(
                    mutableHeadPic,
                )
        }
    }

    fun unregister(code: String) {
        launchIOEx {
            // Sends the code to userApi.logOut, which is a different call from the signOut request
            // that logout uses. The success flag goes to unregisterResult.
            NetworkManager.getInstance().userApi.logOut(code)
                .bindLoading(this@MineViewModel)
                .toSuccess(this@MineViewModel)
                .collect(
                    mutableUnregisterResult,
                )
        }
    }
}
