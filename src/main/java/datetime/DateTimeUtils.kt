package datetime

import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil
import java.util.Calendar
import java.util.Locale

/** Date and time strings: compare, reformat, build and split them, and the app's default ranges. */
object DateTimeUtils {

    private const val FULL_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Negative when [first] is before [second], zero when equal, positive when after. */
    fun compareTime(first: String, second: String, pattern: String): Int =
        DateUtil.parse(first, pattern).compareTo(DateUtil.parse(second, pattern))

    fun convertFormat(time: String, fromPattern: String, toPattern: String): String =
        DateUtil.format(DateUtil.parse(time, fromPattern), toPattern)

    /** "HH:mm" */
    fun formatTime(hour: Int, minute: Int): String = String.format(Locale.US, "%02d:%02d", hour, minute)

    /** "HH:mm" (or "HH:mm:ss") to hour and minute; null when the text is not such a time. */
    fun parseHourMinute(time: String): Pair<Int, Int>? {
        val parts = time.split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return null
        return if (hour in 0..23 && minute in 0..59) hour to minute else null
    }

    /** Month is 1-based. */
    fun formatDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, pattern: String): String {
        val calendar = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day, hour, minute, second)
        }
        return DateUtil.format(calendar.time, pattern)
    }

    /** Year, month (1-based), day, hour, minute, second. */
    fun parseDateTime(time: String, pattern: String): List<Int> {
        val calendar = DateUtil.parse(time, pattern).toCalendar()
        return listOf(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }

    /**
     * The one-day window a recording search covers: it ends just before [anchor] (the oldest record
     * found so far), or now when there is no anchor.
     */
    fun getSearchTimeRange(anchor: DateTime?): Pair<DateTime, DateTime> {
        val end = anchor?.offsetNew(DateField.SECOND, -1) ?: DateTime()
        return end.offsetNew(DateField.DAY_OF_YEAR, -1) to end
    }

    /** Seconds from [start] to [end], and the same as "mm:ss" ("HH:mm:ss" from one hour on). */
    fun calculateDuration(start: Calendar, end: Calendar): Pair<Long, String> {
        val seconds = ((end.timeInMillis - start.timeInMillis) / 1000).coerceAtLeast(0)
        val text = if (seconds >= 3600) {
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
        return seconds to text
    }

    /** The default query window, the last 24 hours up to now, as ("yyyy-MM-dd HH:mm:ss") begin and end. */
    fun defaultRange(): Pair<String, String> {
        val end = DateTime()
        return DateUtil.format(end.offsetNew(DateField.DAY_OF_YEAR, -1), FULL_PATTERN) to DateUtil.format(end, FULL_PATTERN)
    }
}
