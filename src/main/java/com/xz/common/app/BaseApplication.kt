/*
 * Serves as the base Application: it installs MultiDex, stores itself in a static instance,
 * switches LogUtils logging off, and counts activity lifecycle events. It registers itself as its
 * own lifecycle callback in onCreate, so the counters see only activities started after that.
 * activeCount rises on each start and falls on each stop, and a start that arrives while it is
 * zero, after an earlier start, makes subclasses get onForeground. isInForeground instead compares
 * resume and pause totals.
 */
package com.xz.common.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.LogUtils

abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks {

    private var resumeCount = 0
    private var pauseCount = 0
    private var startCount = 0
    private var stopCount = 0
    private var activeCount = 0

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install runs in attachBaseContext so secondary dex files are loaded before
        // onCreate or other code needs their classes.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
        LogUtils.getConfig()
            .setLogSwitch(false)
            .setGlobalTag("LogUtils")
            .setLogHeadSwitch(false)
            .setLog2FileSwitch(false)
            .setDir("")
            .setBorderSwitch(false)
            .setConsoleFilter(Log.VERBOSE)
            .setFileFilter(Log.VERBOSE)
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        pauseCount++
    }

    override fun onActivityResumed(activity: Activity) {
        resumeCount++
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // This check runs before the counters change. onForeground fires only when no activity is
        // started and at least one start has already been counted, so the first launch never
        // triggers it.
        if (!hasStartedActivity() && startCount > 0) {
            //切换到前台
            onForeground()
        }
        startCount++
        activeCount++
    }

    open fun hasStartedActivity(): Boolean {
        return activeCount > 0
    }

    override fun onActivityStopped(activity: Activity) {
        stopCount++
        activeCount--
    }

    open fun isInForeground(): Boolean {
        // Example: three resumes and two pauses give 3 > 2, so true; equal totals mean no activity
        // is currently resumed.
        return resumeCount > pauseCount
    }

    /**
     * 切换到前台
     */
    abstract fun onForeground()

    companion object {
        // Set in onCreate; reading it earlier throws, as with any unset lateinit property.
        lateinit var instance: BaseApplication
    }
}
