package text

import java.text.NumberFormat
import java.util.Locale

/** Numbers as text in the current locale's digits. */
object TextFormat {

    fun toText(count: Int): String = NumberFormat.getInstance(Locale.getDefault()).format(count)
}
