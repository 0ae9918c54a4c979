/*
 * Turns colour resource ids into colour ints through ContextCompat, and converts dp and sp into
 * whole pixels using the system display metrics rather than a context's. Every dp overload, in the
 * object and at top level, ends in dp(Float), so changing that one function changes them all.
 */
package util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour lookup and dp/sp to px conversion (rounded as (value * density + 0.5f)). */
object ColorUtils {

    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun dp2px(dp: Int): Int = dp(dp.toFloat())

    fun dp(dp: Int): Int = dp(dp.toFloat())

    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is truncated to 28.
     */
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dpToPx(dp: Int): Int = dp(dp.toFloat())

    fun dpToPx(dp: Float): Int = dp(dp)

    fun dpToPxInt(dp: Int): Int = dp(dp.toFloat())

    fun dpToPxF(dp: Float): Int = dp(dp)

    fun dpToPxFloat(dp: Float): Int = dp(dp)

    fun sp2px(sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()
}

fun dp2px(dp: Int): Int = ColorUtils.dp(dp)

fun dpToPx(dp: Float): Int = ColorUtils.dp(dp)

fun Int.dpToPx(): Int = ColorUtils.dp(this)
