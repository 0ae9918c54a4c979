/*
 * Builds a video encoder from a VideoConfiguration: the size, bit rate, frame rate and key-frame
 * interval go into a MediaFormat, and an encoder for the configured MIME type is created and
 * configured for encoding. Creating the input surface and starting the encoder are left to the
 * caller.
 */
package com.oblatix.mediarecoder.mediacodec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;

import java.io.IOException;

public class VideoMediaCodec {

    /**
     * A configured, not yet started encoder that takes its input from a surface (see
     * createInputSurface).
     */
    public static MediaCodec getVideoMediaCodec(VideoConfiguration configuration) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(configuration.mime, configuration.width, configuration.height);
        // With COLOR_FormatSurface the encoder takes its frames from an input Surface, so
        // createInputSurface has to be called after configure and before start.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, configuration.bps);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, configuration.fps);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, configuration.ifi);
        MediaCodec codec = MediaCodec.createEncoderByType(configuration.mime);
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (RuntimeException e) {
            codec.release();
            throw e;
        }
        return codec;
    }
}
