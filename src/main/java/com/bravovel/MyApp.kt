package com.bravovel

import android.app.ActivityManager
import android.content.res.Configuration
import com.blankj.utilcode.util.i_2
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.bravovel.manager.InitManager
import com.bravovel.manager.LocaleHelper
import com.bravovel.manager.PublicRequestManager
import com.bravovel.manager.ThemeManager
import com.bravovel.manager.UserPrefs
import com.xz.common.app.BaseApplication
import device.DeviceIdHelper

class MyApp : BaseApplication() {

    var wxApi: IWXAPI? = null

    var deviceInfo: String = ""
        private set
    var deviceId: String = ""
        private set

    override fun onCreate() {
        super.onCreate()

        // onCreate runs in every process of the app. Only the process named after the package
        // continues, so the SDK setup below runs only there.
        if (!isMainProcess()) return

        // The stored id is loaded first, so deviceId has a value before the async request answers.
        // Without privacy consent it keeps this stored value.
        deviceId = UserPrefs.getDeviceId()

        InitManager.initOblatixSdk()

        // Device info and push/analytics wait for privacy consent. initDeviceInfo is public, so it
        // can also run later.
        if (UserPrefs.isPrivacyAgreed()) {
            initDeviceInfo()
            InitManager.initPushAndAnalytics()
        }
    }

    fun initDeviceInfo() {
        deviceInfo = i_2.a() + " " + i_2.b()

        DeviceIdHelper.requestDeviceId(this, object : DeviceIdHelper.DeviceIdCallback {
            override fun onDeviceIdReady(deviceId: String) {
                // Overwrites the in-memory id and persists it, so the next launch starts from this
                // value.
                this@MyApp.deviceId = deviceId
                UserPrefs.setDeviceId(deviceId)
            }
        })
    }

    override fun onForeground() {
        if (pendingInit) {
            // Cleared before the request, so one set flag triggers getUnReadNum only once.
            pendingInit = false
            PublicRequestManager.getUnReadNum(pendingRequestCode)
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
        // If no running process matches the pid, processName stays empty and this returns false.
        return processName == packageName
    }


    // 回到前台时待执行的请求标记
    companion object {
        var pendingInit: Boolean = false
        var pendingRequestCode: Int = -1

        fun getApp(): MyApp {
            return BaseApplication.getApp() as MyApp
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 重新应用app内部语言设置
        LocaleHelper.applyLocaleOnConfigChange(this, newConfig)
        // 重新应用app内部深色模式设置
        ThemeManager.applySavedNightMode(this)
    }

}
