package com.oblatix.mediarecoder.audio;

public interface OnAudioEncodeListener {
    /** One frame of 16-bit PCM; data is reused after the call returns. */
    void onAudioEncode(byte[] data, int size);
}
