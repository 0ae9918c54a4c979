/*
 * Starts the third-party SDKs the app uses, each bound to the MyApp.app application context, so
 * that context must already be set. initPushAndAnalytics grants data-collection consent and then
 * starts push and analytics. initOblatixSdk first applies the saved locale and night mode, then
 * configures and initialises EZOpenSDK. initWeChat sets up the user session and the toast helper,
 * registers the WeChat API and stores it on the app for later use. The token and logout helpers
 * work through the EZOpenSDK singleton.
 */
package com.bravovel.manager

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.videogo.openapi.EZOpenSDK
import com.bravovel.MyApp

object InitManager {
    @JvmStatic
    fun initPushAndAnalytics() {
        val app = MyApp.app
        //初始化极光推送相关配置
        JCollectionAuth.setAuth(app, true)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(app)
        //极光统计
        JAnalyticsInterface.setDebugMode(false)
        JAnalyticsInterface.init(app)
    }

    @JvmStatic
    fun initOblatixSdk() {
        val app = MyApp.app
        LocaleHelper.applyLocaleOnConfigChange(app, app.resources.configuration)
        ThemeManager.applySavedNightMode(app)
        //萤石sdk日志开关
        EZOpenSDK.showSDKLog(false)
        //视频打洞
        EZOpenSDK.enableP2P(true)
        //初始化萤石sdk
        EZOpenSDK.initLib(app, "YOUR_OBLATIX_APP_KEY")
    }

    @JvmStatic
    fun initWeChatIfNeeded() {
        // initWeChat itself initialises the session, so this check stops a second setup and a
        // second broadcast receiver.
        if (!UserSession.isInitialized()) {
            initWeChat()
        }
    }

    //初始化微信
    @JvmStatic
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun initWeChat() {
        val app = MyApp.app
        UserSession.initSession()
        ToastHelper.initToast(app)
        val api = WXAPIFactory.createWXAPI(app, "", true).apply {
            registerApp("")
        }
        //微信刷新时重新注册
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api.registerApp("")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        MyApp.app.wxApi = api
    }

    @JvmStatic
    fun logoutOblatix() {
        EZOpenSDK.getInstance().logout()
    }

    @JvmStatic
    fun setOblatixAccessToken(accessToken: String) {
        EZOpenSDK.getInstance().apply {
            setAccessToken(accessToken)
        }
    }

}
