package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/** A stable id for this device: the Android ID, or else a random UUID kept in the app's preferences. */
object DeviceIdHelper {

    interface DeviceIdCallback {
        fun onDeviceIdReady(deviceId: String)
    }

    private const val PREFS = "device_id"
    private const val KEY_UUID = "uuid"
    /** The one id that a run of old devices all report. */
    private const val BROKEN_ANDROID_ID = "9774d56d682e549c"

    @SuppressLint("HardwareIds")
    fun requestDeviceId(context: Context, callback: DeviceIdCallback) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = if (!androidId.isNullOrEmpty() && androidId != BROKEN_ANDROID_ID) {
            androidId
        } else {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_UUID, it).apply()
            }
        }
        callback.onDeviceIdReady(deviceId)
    }
}
