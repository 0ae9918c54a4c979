package com.oblatix.mediarecoder.video;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface OnVideoEncodeListener {
    /** One encoded buffer; it is valid only during the call. */
    void onVideoEncode(ByteBuffer bb, MediaCodec.BufferInfo bi, int streamIndex);

    void onVideoFormatChanged(MediaFormat format);
}
