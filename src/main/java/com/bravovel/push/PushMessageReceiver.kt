/*
 * Handles JPush callbacks, most of which only log. When a notification arrives and its extras have
 * needPopup set, the receiver checks three conditions: a tracked current activity, a MainActivity
 * and no busy UpdateManager. If all hold, the unread count is fetched at once in the foreground,
 * or flags are recorded in MyApp in the background. When a notification is opened, the same JSON
 * is either handed to PushHandlerActivity to start the app or handled directly on the current
 * activity.
 */
package com.bravovel.push

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.bravovel.MyApp
import com.bravovel.entity.UnReadNumItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.PublicRequestManager
import com.bravovel.manager.UpdateManager
import com.bravovel.network.NetworkManager
import com.bravovel.ui.activity.MainActivity
import observer.ActivityObserver

class PushMessageReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "JPush"
    }

    override fun onRegister(context: Context?, registrationId: String) {
        Log.e(TAG, "[onRegister] $registrationId")
    }

    override fun onConnected(context: Context?, connected: Boolean) {
        Log.e(TAG, "[onConnected] $connected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.e(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage) {
        Log.e(TAG, "[onMessage] $customMessage")
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] $message")

        // 需 needPopup=true 才处理
        val extrasRaw = message.notificationExtras
        if (extrasRaw.isNullOrEmpty()) {
            return
        }
        // Parse failures are logged and ignored, and the elvis return also covers Gson yielding
        // null.
        val unReadNumItem = try {
            NetworkManager.getInstance().gson.fromJson(
                extrasRaw,
                UnReadNumItem::class.java,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } ?: return
        if (!unReadNumItem.needPopup) {
            return
        }
        val topActivity = ActivityObserver.currentActivity()
        val homeActivity = ActivityObserver.findActivity(MainActivity::class.java)
        // If any of these checks fails, the notification leaves no trace here, not even the
        // pending flags.
        if (topActivity != null && homeActivity != null && !UpdateManager.isBusy()) {
            MyApp.app.let { app ->
                if (app.isInForeground()) {
                    // App在前台，根据code获取未读数
                    PublicRequestManager.getUnReadNum(unReadNumItem.orderId)
                } else {
                    // App在后台，设置标记
                    MyApp.pendingInit = true
                    // This is a single slot, so a later background notification overwrites the
                    // earlier order id.
                    MyApp.pendingRequestCode = unReadNumItem.orderId
                }
            }
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] $message")

        val extrasRaw = message.notificationExtras
        if (extrasRaw.isNullOrEmpty()) {
            return
        }
        val unReadNumItem = try {
            NetworkManager.getInstance().gson.fromJson(extrasRaw, UnReadNumItem::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } ?: return

        // Without a context, nothing is opened, even though the payload has already been parsed.
        context?: return
        val topActivity = ActivityObserver.currentActivity() as AppCompatActivity?
        if (topActivity == null){
            // 应用没有运行，用户点击通知，拉起应用
            Log.e(TAG, "[onNotifyMessageOpened] 应用没有运行")
            // 上报推送接收
            PublicRequestManager.receivePush(unReadNumItem.orderId, unReadNumItem.id)
            // The raw JSON is passed on unchanged, so processPendingPush can parse it again after
            // the splash screen.
            ActivityNavigator.openPushHandler(context, extrasRaw)
        }else{
            // 应用运行中，在当前顶部的Activity上处理推送
            Log.e(TAG, "[onNotifyMessageOpened] 应用运行中，处理推送点击")
            // While UpdateManager reports busy, the click is dropped rather than queued.
            if (!UpdateManager.isBusy()) {
                PushHandlerActivity.handlePushItem(topActivity, unReadNumItem)
            }
        }
    }
}
