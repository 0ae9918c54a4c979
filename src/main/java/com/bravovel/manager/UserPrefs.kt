/*
 * Reads and writes the user's token, privacy consent, language, device id, profile, UI mode, last
 * login phone number and pending push message. All of these live in the SPUtils store named
 * app_sp, which is opened by name on every call. The profile is kept as a JSON string that
 * NetworkManager's Gson produces and parses. cachedLang and uiMode are in-memory copies written
 * only by their own getter and setter: each getter refreshes its copy from storage, and each
 * setter updates the copy before storing.
 */
package com.bravovel.manager

import com.blankj.utilcode.util.SPUtils
import com.bravovel.entity.UserInfoEntity
import com.bravovel.network.NetworkManager

/** 用户本地持久化工具类 */
object UserPrefs {

    /**
     * Empty until getLang or setLang runs; reading cachedLang never reads storage.
     */
    var cachedLang: String = ""
        private set
    private var uiMode: Int = 1

    // ── 用户token ──
    fun getUserToken(): String = SPUtils.getInstance("app_sp").getString("user_token")
    fun setUserToken(userToken: String) = SPUtils.getInstance("app_sp").put("user_token", userToken)

    // ── 隐私协议 ──
    fun isPrivacyAgreed(): Boolean = SPUtils.getInstance("app_sp").getBoolean("agree_privacy")
    fun setPrivacyAgreed() = SPUtils.getInstance("app_sp").put("agree_privacy", true)

    // ── 语言 ──
    /** Nothing saved yet: "cn", the language the app starts in. */
    fun getLang(): String = SPUtils.getInstance("app_sp").getString("lang", "cn").also { cachedLang = it }
    /**
     * Updates the cache as well, so cachedLang matches without another read.
     */
    fun setLang(lang: String) { cachedLang = lang; SPUtils.getInstance("app_sp").put("lang", lang) }

    // ── 設備信息 ──
    fun getDeviceId(): String = SPUtils.getInstance("app_sp").getString("device_id")
    fun setDeviceId(deviceId: String) = SPUtils.getInstance("app_sp").put("device_id", deviceId)

    // ── 用户信息 ──
    fun getUserInfo(): UserInfoEntity? {
        // A missing key reads as an empty string, which Gson parses to null. Any read or parse
        // exception is printed and also yields null.
        return try {
            val json = SPUtils.getInstance("app_sp").getString("user_info")
            NetworkManager.instance.gson.fromJson(json, UserInfoEntity::class.java)
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun setUserInfo(userInfo: UserInfoEntity) {
        SPUtils.getInstance("app_sp").put("user_info", NetworkManager.instance.gson.toJson(userInfo))
    }
    /**
     * Parses the stored JSON again on every access; no parsed profile is cached in this object.
     */
    @get:JvmName("userInfo") val userInfo: UserInfoEntity? get() = getUserInfo()
    fun clearUserInfo() { SPUtils.getInstance("app_sp").remove("user_info") }

    // ── 主题模式 ──
    fun getUiMode(): Int { uiMode = SPUtils.getInstance("app_sp").getInt("ui_mode", 1); return uiMode }
    fun setUiMode(mode: Int) { uiMode = mode; SPUtils.getInstance("app_sp").put("ui_mode", mode) }

    // ── 上次登录手机号 ──
    fun getLastLoginPhoneNum(): String = SPUtils.getInstance("app_sp").getString("last_login_phone_num")
    fun setLastLoginPhoneNum(phoneNum: String) = SPUtils.getInstance("app_sp").put("last_login_phone_num", phoneNum)
    @get:JvmName("lastLoginPhoneNum") val lastLoginPhoneNum: String get() = getLastLoginPhoneNum()

    // ── 推送消息 ──
    var pushMsg: String
        get() = SPUtils.getInstance("app_sp").getString("push_msg")
        set(pushMsg) = SPUtils.getInstance("app_sp").put("push_msg", pushMsg)
}
