package observer

import android.app.Activity

/** The stack of live activities, fed by BaseActivity; the last resumed one is on top. */
object ActivityObserver {

    private val activities = mutableListOf<Activity>()

    fun onActivityCreated(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun onActivityResumed(activity: Activity) = onActivityCreated(activity)

    fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    fun currentActivity(): Activity? = activities.lastOrNull()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> findActivity(clazz: Class<T>): T? = activities.lastOrNull { clazz.isInstance(it) } as T?

    fun finishAll() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}
