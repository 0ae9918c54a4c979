/*
 * Contract that EZVideoRecorder forwards its calls to: lifecycle, bitrate changes, key-frame
 * requests, configuration, and the encoded-frame listener.
 */
package com.oblatix.mediarecoder.controller.video;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.video.OnVideoEncodeListener;

public interface IVideoController {
    void start();

    void stop();

    void pause();

    void resume();

    boolean setVideoBps(int bps);

    boolean requestSyncFrame();

    void setVideoConfiguration(VideoConfiguration videoConfiguration);

    void setVideoEncoderListener(OnVideoEncodeListener l);
}
