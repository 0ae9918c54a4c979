package com.oblatix.videotalk.jna;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** Called by the native library with the PCM it plays, as echo reference. */
public interface PCMCallback extends Callback {
    void onAudioData(Pointer data, int length);
}
