/*
 * Switches between day and night mode. The chosen mode is saved in UserPrefs and set as
 * AppCompat's default night mode. The application configuration's uiMode is also set.
 * toggleNightMode then sets the activity's local night mode and walks its view tree, calling
 * apply() on every view that is an Applier. isDayMode and isNightMode read only AppCompat's
 * default mode.
 */
package com.bravovel.manager

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.style.Applier

object ThemeManager {
    private fun applyToActivity(activity: AppCompatActivity) {
        val root = activity.window.decorView
        applyToViewTree(root)
    }

    private fun setNightMode(activity: AppCompatActivity, mode: Int) {
        activity.delegate.localNightMode = mode
        applyToActivity(activity)
    }

    /**
     * Depth-first. A view that is both an Applier and a ViewGroup applies itself before its
     * children.
     */
    private fun applyToViewTree(root: View) {
        if (root is Applier) {
            root.apply()
        }

        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                applyToViewTree(root.getChildAt(i))
            }
        }
    }
    /**
     * 应用保存的夜间模式设置
     */
    fun applySavedNightMode(context: Context) {
        val savedMode = UserPrefs.getUiMode()
        applyNightMode(context, savedMode)
    }

    /**
     * 判断当前是否为日间模式
     */
    fun isDayMode(): Boolean {
        // Any mode other than MODE_NIGHT_YES, including follow-system, counts as day.
        return AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES
    }

    /**
     * 判断当前是否为夜间模式
     */
    fun isNightMode(): Boolean {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }

    /**
     * 应用夜间模式设置
     * @param context 应用上下文
     * @param nightMode AppCompatDelegate.MODE_NIGHT_YES(夜间) 或 AppCompatDelegate.MODE_NIGHT_NO(日间)
     */
    private fun applyNightMode(context: Context, nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // uiMode is written straight onto the configuration object that resources returns, with no
        // updateConfiguration call.
        val resources = context.applicationContext.resources
        val config = resources.configuration
        // 强制更新应用内部状态
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            config.uiMode = Configuration.UI_MODE_NIGHT_YES
        } else {
            config.uiMode = Configuration.UI_MODE_NIGHT_NO
        }
    }

    /**
     * 切换日夜间模式
     */
    fun toggleNightMode(activity: AppCompatActivity) {
        val current = UserPrefs.getUiMode()
        // A saved MODE_NIGHT_NO becomes YES. Any other saved value, including YES, becomes NO.
        var next = AppCompatDelegate.MODE_NIGHT_NO
        if(current == AppCompatDelegate.MODE_NIGHT_NO){
            next = AppCompatDelegate.MODE_NIGHT_YES
        }
        UserPrefs.setUiMode(next)
        applyNightMode(activity, next)
        // The app-wide default is set before the activity's local mode and view-tree pass.
        ThemeManager.setNightMode(activity, next)
    }
}
