package scan

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Closes the scan screen after five minutes without a scan, so the camera does not run on forever. */
class InactivityWatcher(private val activity: Activity) {

    private val handler = Handler(Looper.getMainLooper())
    private val finishTask = Runnable { activity.finish() }

    fun onActivity() {
        handler.removeCallbacks(finishTask)
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS)
    }

    fun onResume() = onActivity()

    fun onPause() {
        handler.removeCallbacks(finishTask)
    }

    fun shutdown() = onPause()

    private companion object {
        const val INACTIVITY_DELAY_MS = 5 * 60 * 1000L
    }
}
