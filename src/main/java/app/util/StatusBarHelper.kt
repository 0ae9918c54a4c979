package app.util

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * 状态栏助手工具类
 * 提供状态栏相关的公共功能，包括状态栏颜色设置等
 */
object StatusBarHelper {
    /**
     * 设置状态栏颜色
     * @param activity 当前 Activity
     * @param color 颜色值
     */
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        // statusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is not.
        val window: Window = activity.window
        // 允许窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色
        window.statusBarColor = color
    }

}
