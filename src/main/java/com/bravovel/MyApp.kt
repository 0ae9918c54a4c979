/*
 * Sets up the application in its main process only: it registers the BusUtils subscribers by
 * reflection, listens for finished downloads, restores the saved device id and starts one SDK.
 * Once privacy is agreed, it also reads device details and starts push and analytics. An
 * asynchronous callback can later replace the device id, and that callback also writes the id back
 * to UserPrefs. A companion flag lets other code hold an unread-count request until the app
 * returns to the foreground. Configuration changes reapply the in-app locale and night mode.
 */
package com.bravovel

import android.app.ActivityManager
import android.app.DownloadManager
import android.content.IntentFilter
import android.content.res.Configuration
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.bravovel.manager.DownloadReceiver
import com.bravovel.manager.InitManager
import com.bravovel.manager.LocaleHelper
import com.bravovel.manager.PublicRequestManager
import com.bravovel.manager.ThemeManager
import com.bravovel.manager.UserPrefs
import com.xz.common.app.BaseApplication
import device.DeviceIdHelper

class MyApp : BaseApplication() {

    /**
     * Nothing in this class assigns it, so it stays null until it is set through this public
     * property.
     */
    var wxApi: IWXAPI? = null

    /**
     * Holds the manufacturer and model joined by a space. It stays empty until initDeviceInfo
     * runs, and onCreate calls that only after privacy is agreed.
     */
    var deviceInfo: String = ""
        private set
    var deviceId: String = ""
        private set

    override fun onCreate() {
        super.onCreate()

        // Any other process of the app stops here after the base setup, so the receiver, buses and
        // SDKs are started from the main process only.
        if (!isMainProcess()) return

        registerBuses()
        registerReceiver(DownloadReceiver(), IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        // The stored id is loaded first, so deviceId can be used at once even before privacy is
        // agreed and before any new id is requested.
        deviceId = UserPrefs.getDeviceId()

        InitManager.initOblatixSdk()

        if (UserPrefs.isPrivacyAgreed()) {
            initDeviceInfo()
            InitManager.initPushAndAnalytics()
        }
    }

    fun initDeviceInfo() {
        deviceInfo = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()

        DeviceIdHelper.requestDeviceId(this, object : DeviceIdHelper.DeviceIdCallback {
            override fun onDeviceIdReady(deviceId: String) {
                // The callback overwrites both the in-memory id and the stored one, so the next
                // launch starts with this value.
                this@MyApp.deviceId = deviceId
                UserPrefs.setDeviceId(deviceId)
            }
        })
    }

    override fun onForeground() {
        // The flag is cleared before the request is sent, so one foreground return sends it at
        // most once.
        if (pendingInit) {
            pendingInit = false
            PublicRequestManager.getUnReadNum(pendingRequestCode)
        }
    }

    /**
     * BusUtils delivers only to subscriber methods registered with it (its Gradle plugin does this
     * at build time), so each one is registered here once: tag, class, method, parameter type,
     * sticky (the subscribers that call removeSticky).
     */
    private fun registerBuses() {
        // registerBus4Test is looked up by name with its eight parameter types and made
        // accessible. If that signature differs, getDeclaredMethod throws NoSuchMethodException
        // during onCreate.
        val registerBus = BusUtils::class.java.getDeclaredMethod(
            "registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
        ).apply { isAccessible = true }
        listOf(
            listOf("bus_tag_day_night_change", "com.bravovel.ui.activity.MainActivity", "dayNightChange", "", false),
            listOf("bus_tag_day_night_change", "com.bravovel.ui.fragment.CategoryFragment", "dayNightChange", "", false),
            listOf("bus_tag_user_info_need_update", "com.bravovel.ui.fragment.MineFragment", "needUpdate", "", true),
            listOf("bus_tag_wechat_login", "com.bravovel.ui.activity.LoginActivity", "wechatLoginCode", "java.lang.String", true),
            listOf("bus_tag_unread_alarm_num_update", "com.bravovel.ui.fragment.IntelligentFragment", "unReadNumUpdate", "", true),
            listOf("bus_tag_category_order_update", "com.bravovel.ui.fragment.IntelligentFragment", "categoryOrderUpdate", "", true),
            listOf("bus_tag_monitor_update", "com.bravovel.ui.activity.DeviceDetailActivity", "monitorUpdate", "boolean", false),
            listOf("bus_tag_consumable_update", "com.bravovel.ui.activity.DeviceDetailActivity", "consumableUpdate", "boolean", false),
        ).forEach { (tag, className, funName, paramType, sticky) ->
            registerBus.invoke(null, tag, className, funName, paramType, "", sticky, "POSTING", 0)
        }
    }

    fun isMainProcess(): Boolean {
        val pid = android.os.Process.myPid()
        val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        // If no running process has this pid, processName stays empty and the result is false.
        return processName == packageName
    }


    // 回到前台时待执行的请求标记
    companion object {
        var pendingInit: Boolean = false
        var pendingRequestCode: Int = -1

        val app: MyApp
            get() = BaseApplication.instance as MyApp

        fun getInstance(): MyApp = app

        fun instance(): MyApp = app

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 重新应用app内部语言设置
        LocaleHelper.applyLocaleOnConfigChange(this, newConfig)
        // 重新应用app内部深色模式设置
        ThemeManager.applySavedNightMode(this)
    }

}
