/*
 * Mirrors each info, warning and error line to logcat and to an optional listener, which any
 * thread may set or clear (null) at any time.
 */
package com.oblatix.mediarecoder.utils;

import android.util.Log;

/**
 * Logs to logcat and hands each line, as "TAG: message", to the one callback set.
 */
public class LogUtil {

    public interface LogCallback {
        void onRcvLog(String log);
    }

    private static volatile LogCallback sLogCallback;

    public static void setLogCallback(LogCallback callback) {
        sLogCallback = callback;
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        send(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        send(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        send(tag, msg);
    }

    private static void send(String tag, String msg) {
        // The volatile field is read once into a local, so a listener cleared between the check
        // and the call is never called through null.
        LogCallback callback = sLogCallback;
        if (callback != null) {
            callback.onRcvLog(tag + ": " + msg);
        }
    }
}
