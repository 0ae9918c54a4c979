/*
 * Carries a push payload across an app restart. The Activity stores the JSON from its pushMsg
 * extra in UserPrefs and relaunches through the splash screen. A later caller of
 * openPendingPushIfNeeded or processPendingPush reads the JSON back and dispatches it.
 * handlePushItem reports receipt, then either brings the app forward or opens the alarm screen for
 * path "1"; the receiver also calls it directly when a screen is already open.
 */
package com.bravovel.push

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravovel.MyApp
import com.bravovel.entity.UnReadNumItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.PublicRequestManager
import com.bravovel.manager.UserPrefs
import com.bravovel.network.NetworkManager
import com.bravovel.ui.activity.SplashActivity

/**
 * 推送拉活页面
 */
class PushHandlerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePushIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePushIntent(intent)
    }

    fun handlePushIntent(intent: Intent) {
        val pushMsg = if (intent.hasExtra("pushMsg")) {
            intent.getStringExtra("pushMsg")
        } else null
        // A missing or empty extra closes the Activity without touching the stored message.
        if (pushMsg == null || pushMsg.isEmpty()) {
            finish()
            return
        }
        UserPrefs.pushMsg = pushMsg
        finish()
        // finish only schedules the close, so this Activity can still serve as the context for the
        // launch.
        ActivityNavigator.openSplashAsLauncher(this)
    }

    companion object {

        /** 是否非 Splash 类名 */
        fun isNotSplashActivity(activityName: String) =
            activityName.isNotEmpty() && activityName != SplashActivity::class.java.simpleName


        fun processPendingPush(mContext: AppCompatActivity) {
            try {
                val pushMsg = UserPrefs.pushMsg
                if (!pushMsg.isNullOrEmpty()) {
                    // Cleared before parsing, so a payload that fails to parse is dropped rather
                    // than tried again on every later call.
                    UserPrefs.pushMsg = ""
                    val unReadNumItem =
                        NetworkManager.getInstance().gson.fromJson(pushMsg, UnReadNumItem::class.java)
                    handlePushItem(mContext, unReadNumItem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 类名不为空且不是 [SplashActivity] 时处理待推送。
         */
        fun openPendingPushIfNeeded(claName: String, mContext: AppCompatActivity) {
            // 检查推送
            if (isNotSplashActivity(claName)) {
                processPendingPush(mContext)
            }
        }

        /**
         * Receipt is reported for every item; an empty path only brings a background app forward,
         * and paths other than "1" do nothing more.
         */
        fun handlePushItem(mContext: AppCompatActivity, unReadNumItem: UnReadNumItem) {
            // 上报推送接收
            PublicRequestManager.receivePush(unReadNumItem.orderId, unReadNumItem.id)
            val path = unReadNumItem.pathObj.Path
            if (path.isNullOrEmpty()) {
                val app = MyApp.app
                if (!app.isInForeground()) {
                    // 后台时把应用拉到前台
                    bringAppToFront(mContext)
                }
                return
            }
            when (path) {
                "1" -> {
                    ActivityNavigator.openMonitorAlarm(mContext, unReadNumItem.orderId)
                }
            }
        }

        /**
         * 把应用拉到前台
         */
        fun bringAppToFront(context: Context) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Takes the first listed task whose top activity is in this package and whose class
            // name lacks "jpush"; with no match, the app is left where it is.
            val tasks = activityManager.getRunningTasks(100)
            var winTask: ActivityManager.RunningTaskInfo? = null
            for (task in tasks) {
                val baseActivity = task.topActivity ?: continue
                //该Task的topActivity与包名相同，且不是推送相关的页面
                if (baseActivity.packageName == context.packageName) {
                    if (baseActivity.className.contains("jpush")) {
                        continue
                    }
                    winTask = task
                    break
                }
            }

            if (winTask == null) {
                return
            }
            // RunningTaskInfo.taskId exists from Android 10 on; older versions use the id field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityManager.moveTaskToFront(winTask.taskId, 0)
            } else {
                activityManager.moveTaskToFront(winTask.id, 0)
            }
        }
    }
}
