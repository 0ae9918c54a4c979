package coroutine

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/** Context for fire-and-forget requests: a failure is logged instead of crashing the app. */
object CoroutineContextProvider {

    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineContext", "background request failed", throwable)
    }

    fun provide(): CoroutineContext = handler
}
