/*
 * Maps status, level, priority, code and tri-state values to color or drawable resource IDs with
 * when expressions. For colors, it resolves the ID to a color int through ContextCompat.getColor
 * with the caller's context. Every when ends in a fallback branch, so an unmatched input still
 * gets a resource. The object holds no state, and instance returns the object itself.
 */
package com.bravovel.manager

import android.content.Context
import androidx.core.content.ContextCompat
import com.bravovel.R

/** 颜色判断工具类，根据状态或编码返回对应的颜色或图标 */
object ColorHelper {
    /** Some callers reach the object as ColorHelper.instance. */
    val instance: ColorHelper get() = this

    /** 根据状态值获取颜色 */
    fun getStatusColor(context: Context, status: Int): Int {
        // Only 1 and 2 match exactly; any other value, such as 0, 3 or a negative number, gives
        // grey.
        val colorRes = when (status) {
            1 -> R.color.green
            2 -> R.color.orange
            else -> R.color.grey
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /** 根据字符串状态值获取颜色："1" 与其他值两种颜色 */
    fun getStatusTextColor(context: Context, status: String): Int {
        // Uses exact string equality, so only "1" is green; "", " 1" and "01" all give orange.
        val colorRes = if (status == "1") R.color.green else R.color.orange
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * 根据编码获取图标资源
     * @param code 编码，如 B5000, B5003, B5006
     */
    fun getIconResForCode(code: String): Int {
        // B5003 has no branch of its own, so like any unlisted code it gets ic_alarm_device.
        return when (code) {
            "B5000" -> R.drawable.ic_alarm_v
            "B5006" -> R.drawable.ic_alarm_fire
            else -> R.drawable.ic_alarm_device
        }
    }

    /**
     * 根据编码获取颜色资源
     * @param code 编码，如 B5000, B5003, B5006
     */
    fun getCodeColor(context: Context, code: String): Int {
        // Splits the same way as the icon lookup: B5003 and every other unlisted code resolve to
        // black.
        val colorRes = when (code) {
            "B5000" -> R.color.alarm_v
            "B5006" -> R.color.red2
            else -> R.color.black
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * 根据级别获取颜色资源
     */
    fun getLevelColor(context: Context, level: Int): Int {
        val colorRes = when (level) {
            1 -> R.color.green
            2 -> R.color.orange
            else -> R.color.grey
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * 根据优先级获取颜色资源
     */
    fun getPriorityColor(context: Context, priority: Int): Int {
        val colorRes = when (priority) {
            1 -> R.color.green
            2 -> R.color.orange
            else -> R.color.grey
        }
        return ContextCompat.getColor(context, colorRes)
    }
    
    /**
     * 根据三态逻辑获取颜色资源
     * @param value 输入值："1"、"0" 或其他值
     * @return 对应的颜色
     */
    fun getTriStateColor(context: Context, value: String?): Int {
        // A null value reaches the else branch and gives grey.
        val colorRes = when (value) {
            "1" -> R.color.green
            "0" -> R.color.orange
            else -> R.color.grey
        }
        return ContextCompat.getColor(context, colorRes)
    }
}
