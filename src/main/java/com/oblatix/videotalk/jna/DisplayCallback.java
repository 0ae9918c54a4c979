package com.oblatix.videotalk.jna;

import com.sun.jna.Callback;

/** Called by the native library when it displays a remote frame of w x h. */
public interface DisplayCallback extends Callback {
    void onData(int w, int h, long id);
}
