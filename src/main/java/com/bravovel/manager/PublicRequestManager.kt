/*
 * Sends fire-and-forget requests that report app events to the server: unread messages, weekly
 * report status, push receipt and this device's push details. Each call returns at once and
 * launches a coroutine on the IO dispatcher, combined with the shared context from
 * CoroutineContextProvider. Callers get no result back. Only getUnReadNum acts on the response,
 * passing the unread list to AlarmDialogManager.
 */
package com.bravovel.manager

import observer.ActivityObserver
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import com.bravovel.MyApp
import com.bravovel.network.NetworkManager
import com.xz.base.network.ext.isSuccess
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PublicRequestManager {

    fun getUnReadNum(orderId: Int) {
        if (!UserSession.isLoggedIn()) return
        // -1 marks a missing order. The request is also skipped when no user is logged in, so no
        // network call is made.
        if (orderId == -1) return
        GlobalScope.launch(Dispatchers.IO + CoroutineContextProvider.provide()) {
            val result = NetworkManager.instance
                .getControlApi()
                .getUnReadNum(orderId)
            if (result.isSuccess) {
                // Uses whichever activity ActivityObserver reports when the response arrives, and
                // that activity must be an AppCompatActivity for the cast to succeed.
                AlarmDialogManager.getInstance()
                    .withActivity(ActivityObserver.currentActivity() as AppCompatActivity)
                    .mergeUnreadMessages(result.data.list)
                    .start()
            }
        }
    }

    fun readWeekly(weeklyId: Int, status: Int) {
        // As in the other calls, -1 means the ID is absent and nothing is sent.
        if (weeklyId == -1) return
        GlobalScope.launch(Dispatchers.IO + CoroutineContextProvider.provide()) {
            val result = NetworkManager.instance
                .getControlApi()
                .updateWeeklyStatus(weeklyId, status)
            if (!result.isSuccess) {}
        }
    }

    fun receivePush(orderId: Int, notificationId: Int) {
        if (orderId == -1) return
        if (notificationId == -1) return
        GlobalScope.launch(Dispatchers.IO + CoroutineContextProvider.provide()) {
            val result = NetworkManager.instance
                .getControlApi()
                .receivePush(orderId, notificationId)
            if (!result.isSuccess) {}
        }
    }

    //安卓设备推送相关信息
    fun setDevice() {
        GlobalScope.launch(Dispatchers.IO + CoroutineContextProvider.provide()) {
            // The push registration ID is read when the coroutine runs, not when setDevice is
            // called. All values are sent as strings.
            val data = mapOf(
                "deviceId" to MyApp.app.deviceId,
                "mobileName" to MyApp.app.deviceInfo,
                "os" to "2",
                "jpushToken" to JPushInterface.getRegistrationID(MyApp.app),
                "loginStatus" to "1",
            )
            val result = NetworkManager.instance
                .userApi
                .setDevice(data)
            if (!result.isSuccess) {}
        }
    }

}
