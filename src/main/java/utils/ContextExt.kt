package utils

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import util.ColorUtils

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ColorUtils.getColor(this, id)

/** The int extra, -1 when absent. */
fun Bundle.getIntValue(context: Context, key: String): Int = getInt(key, -1)

/** The string extra, "" when absent. */
fun Bundle.getStringValue(context: Context, key: String): String = getString(key) ?: ""
