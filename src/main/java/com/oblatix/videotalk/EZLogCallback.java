package com.oblatix.videotalk;

public interface EZLogCallback {
    /** level 0 for the Java side's logs, 1 for the native library's. */
    void onRcvLog(int level, String log);
}
