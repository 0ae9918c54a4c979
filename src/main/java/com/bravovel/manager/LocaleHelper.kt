/*
 * Keeps the app language as a code in UserPrefs ("cn" or "fa") and writes the matching Locale into
 * a Resources configuration. setChineseLocale saves "cn" and updates the application resources.
 * applyLocaleOnConfigChange reapplies the saved language after a system configuration change,
 * because that change can bring a different locale. Any unknown or missing code falls back to
 * simplified Chinese.
 */
package com.bravovel.manager

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.bravovel.R
import java.util.Locale

/**
 * 多语言切换工具
 */
object LocaleHelper {

    /**
     * "fa" picks R.string.persian. Any other saved value picks R.string.simple_chinese.
     */
    fun getAppName(context: Context): String =
        context.getString(if (UserPrefs.getLang() == "fa") R.string.persian else R.string.simple_chinese)

    /**
     * 获取当前应用语言
     */
    private fun getCurrentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        // API 24+ 使用 Locales
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The first entry of the locale list is the primary locale.
            configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }

    /**
     * 切换中文
     */
    fun setChineseLocale(context: Context) {
        UserPrefs.setLang("cn")
        val locale = Locale.SIMPLIFIED_CHINESE
        updateLocale(context, locale)

    }

    /**
     * 配置变化时应用已保存的语言
     */
    fun applyLocaleOnConfigChange(context: Context, newConfig: Configuration) {
        val lang = UserPrefs.getLang()
        // 获取你想要设置的语言
        val targetLocale = when (lang) {
            "cn" -> Locale.SIMPLIFIED_CHINESE
            "fa" -> Locale("fa")
            else -> Locale.SIMPLIFIED_CHINESE // 默认语言
        }

        // 检查是否需要更新 Locale
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            newConfig.locale
        }

        // Only the language is compared, so zh-CN versus zh-TW counts as a match and causes no
        // update.
        if (currentLocale.language != targetLocale.language) {
            // 获取资源和配置
            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            // Works on a copy, so the passed configuration object is left unchanged.
            val configuration = Configuration(newConfig)

            // 更新 Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(targetLocale))
            } else {
                @Suppress("DEPRECATION")
                configuration.setLocale(targetLocale)
            }

            // 更新资源配置
            resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    /**
     * 更新 Locale（适配所有 Android 版本）
     */
    private fun updateLocale(context: Context, locale: Locale) {
        val currentLocale = getCurrentLocale(context)
        // The check reads the passed context's configuration, while the change is written to the
        // application context's resources.
        if (currentLocale.language != locale.language) {
            val resources = context.applicationContext.resources
            // This configuration object is modified in place, unlike the copy in
            // applyLocaleOnConfigChange.
            val configuration = resources.configuration
            val displayMetrics = resources.displayMetrics

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(locale))
                resources.updateConfiguration(configuration, displayMetrics)
            } else {
                @Suppress("DEPRECATION")
                configuration.setLocale(locale)
                @Suppress("DEPRECATION")
                resources.updateConfiguration(configuration, displayMetrics)
            }
        }
    }
}
