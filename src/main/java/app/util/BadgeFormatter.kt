/*
 * Badge text: empty for zero, digits for 1–99, otherwise "99+".
 */
package app.util

import text.TextFormat

object BadgeFormatter {
    fun formatBadgeCount(count: Int): String = when {
        count == 0 -> ""
        count in 1..99 -> {
            // 格式化数字
            TextFormat.toText(count)
        }
        else -> "99+"
    }
}
