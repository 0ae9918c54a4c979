/*
 * Keeps one process-wide network setup: a shared Gson, one OkHttp client and two Retrofit service
 * proxies. initRetrofit builds all of them from the constructor, so they are set before
 * getInstance returns. getCommonParams supplies the shared request values and adds the user token
 * only while a session is logged in. The companion builds query strings.
 */
package com.bravovel.network

import api.ControlApi
import api.UserApi
import base.BaseNetworkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bravovel.MyApp
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.xz.base.network.adapter.CallAdapterFactory
import app.network.GsonConverterFactory
import okhttp3.OkHttpClient

class NetworkManager : BaseNetworkManager() {
    /**
     * Declared above the init block, so the delegate exists when initRetrofit first reads it;
     * dates carry a zone offset, and null fields are written out rather than dropped.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls()
            .create()
    }


    lateinit var okHttpClient: OkHttpClient

    lateinit var userApi: UserApi

    lateinit var controlApi: ControlApi

    /** The chosen project's order id, -1 for none (IntelligentFragment.selectProject sets both). */
    var unreadCount = -1

    /** The chosen project's product id, -1 for none. */
    var pendingCount = -1

    // The same APIs and the current order id under the other names the callers use.
    val renewOrderId: Int get() = unreadCount
    /**
     * JvmName keeps these functions from clashing with the JVM getters Kotlin already generates
     * for the properties of the same name.
     */
    @JvmName("controlApiFn") fun getControlApi(): ControlApi = controlApi
    @JvmName("unreadCountFn") fun getUnreadCount(): Int = unreadCount

    /**
     * Builds a new map on each call, so a login, logout or language change shows up in the next
     * map.
     */
    override fun getCommonParams(): MutableMap<String, String> {
        val params = mutableMapOf(
            "lang" to UserPrefs.cachedLang,
            "packType" to "4",
            "version" to "1.0.0",
            "proxyId" to "1",
            "appkey" to "YOUR_APP_KEY",
            "appid" to "1",
            "deviceInfo" to MyApp.app.deviceInfo,
            "deviceId" to MyApp.app.deviceId,
        )
        if (UserSession.isLoggedIn()) {
            params["userToken"] = UserSession.getUserToken()
        }
        return params
    }

    fun initRetrofit() {
        okHttpClient = okHttpClientBuilder().build()

        // One builder serves both services: baseUrl is set again before each build, so each
        // Retrofit gets its own base URL but the same client and factories.
        val rp = retrofitBuilder()
            .addCallAdapterFactory(CallAdapterFactory.create(true))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)

        userApi = rp.baseUrl(UserApi.baseUrl()).build()
            .create(UserApi::class.java)
        controlApi = rp.baseUrl(ControlApi.baseUrl()).build()
            .create(ControlApi::class.java)
    }

    init {
        initRetrofit()
    }

    companion object {

        /** 拼接 URL 参数 */
        fun buildUrlWithParams(url: String, params: Map<String, String>): String {
            val paramStr = joinParams(params)
            // With params a=1, "x" gives "x?a=1", "x?b=2" gives "x?b=2&a=1", and "x?" just
            // appends; with no params, a trailing ? or & remains.
            return if (url.contains("?")) (if (url.endsWith("?") || url.endsWith("&")) "$url$paramStr" else "$url&$paramStr") else "$url?$paramStr"
        }

        @Volatile
        private var singleton: NetworkManager? = null

        fun getInstance(): NetworkManager {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside the lock stops two threads from both building an instance.
            return singleton ?: synchronized(this) {
                singleton ?: NetworkManager().also { singleton = it }
            }
        }

        // The same instance under the other names the callers use.
        @get:JvmName("instance") val instance: NetworkManager get() = getInstance()
        @get:JvmName("Instance") val Instance: NetworkManager get() = getInstance()
        /**
         * Its JVM getter is getGetInstance, so it does not collide with the getInstance function.
         */
        val getInstance: NetworkManager get() = getInstance()

        /** 拼接参数为 key1=value1&key2=value2 格式，跳过空 key */
        fun joinParams(parameter: Map<String, String>): String {
            // Stays null until the first non-empty key, so an empty map, or one with only empty
            // keys, yields an empty string.
            var replaceStr: StringBuilder? = null
            for ((key, value) in parameter) {
                if (key.isNotEmpty()) {
                    if (replaceStr == null) {
                        replaceStr = StringBuilder()
                    } else {
                        replaceStr.append("&")
                    }
                    replaceStr.append(key)
                    replaceStr.append("=")
                    // An empty value still leaves "key=", so {a=1, ""=x, b=""} gives a=1&b=; keys
                    // and values are appended as given, without encoding.
                    if (value.isEmpty()) continue
                    replaceStr.append(value)
                }
            }
            return replaceStr?.toString() ?: ""
        }
    }
}
