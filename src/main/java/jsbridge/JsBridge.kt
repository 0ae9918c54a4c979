package jsbridge

import android.app.Activity
import android.webkit.JavascriptInterface

/** The page's `window.android`: lets the full-screen page close itself, since it has no toolbar. */
class JsBridge(private val activity: Activity) {

    @JavascriptInterface
    fun finish() {
        activity.runOnUiThread { activity.finish() }
    }
}
