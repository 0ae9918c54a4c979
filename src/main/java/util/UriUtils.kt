package util

import android.content.Context
import android.net.Uri

object UriUtils {

    /** The whole content behind [uri]; throws when it cannot be opened. */
    fun toByteArray(context: Context, uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
}
