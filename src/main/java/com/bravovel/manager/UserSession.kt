/*
 * Keeps the login token and profile in memory. initSession loads both from UserPrefs, the save
 * methods update memory and write through to UserPrefs, and logout clears both places. Until
 * initSession or saveUserToken runs, the token is null, so isLoggedIn is false even if a token is
 * stored.
 */
package com.bravovel.manager

import android.content.Context
import com.bravovel.entity.UserInfoEntity

/** 用户会话管理 */
object UserSession {

    private var userToken: String? = null

    private var userInfo: UserInfoEntity? = null

    private var initialized = false

    @JvmStatic
    fun getUserToken(): String = userToken ?: ""

    @JvmStatic
    fun getUserInfo(): UserInfoEntity? = userInfo

    @JvmStatic
    fun initSession() {
        initialized = true
        userToken = UserPrefs.getUserToken()
        userInfo = UserPrefs.getUserInfo()
    }

    /**
     * 判断是否已登录，未登录时跳转，登录返回true
     */
    @JvmStatic
    fun ensureLoggedIn(context: Context): Boolean {
        if (isLoggedIn()) return true
        ActivityNavigator.openLogin(context)
        return false
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun isLoggedIn(): Boolean {
        // Both null and an empty string count as logged out, which matches the empty token that
        // logout stores.
        return !userToken.isNullOrEmpty()
    }

    @JvmStatic
    fun logout() {
        userToken = null
        userInfo = null
        UserPrefs.setUserToken("")
        UserPrefs.clearUserInfo()
        InitManager.logoutOblatix()
    }

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoEntity) {
        this.userInfo = userInfo
        UserPrefs.setUserInfo(userInfo)
        // Also records the profile's phone as the last login number. That value survives logout,
        // because clearUserInfo leaves this key in place.
        UserPrefs.setLastLoginPhoneNum(userInfo.phone)
    }

    @JvmStatic
    fun saveUserToken(userToken: String) {
        this.userToken = userToken
        UserPrefs.setUserToken(userToken)
    }
}
