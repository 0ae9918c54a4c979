package com.oblatix.videotalk;

import android.os.HandlerThread;

/** The meeting's task thread; it runs from construction on. */
public class TaskManager extends HandlerThread {
    public TaskManager() {
        super("TaskManager");
        start();
    }
}
