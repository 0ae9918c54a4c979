/*
 * Forwards every public call to the IVideoController given at construction and keeps no other
 * state. Subclasses reach the controller through getVideoController. The booleans from setVideoBps
 * and requestSyncFrame are the controller's own. No call order is enforced here, so the controller
 * decides what happens when start comes before configuration.
 */
package com.oblatix.mediarecoder.controller;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.controller.video.IVideoController;
import com.oblatix.mediarecoder.video.OnVideoEncodeListener;

/**
 * Base of the video recorders: wraps an IVideoController and forwards to it.
 */
public abstract class EZVideoRecorder {

    private final IVideoController mVideoController;

    /**
     * The controller is fixed for the recorder's life. A null one fails on the first forwarded
     * call.
     */
    protected EZVideoRecorder(IVideoController videoController) {
        mVideoController = videoController;
    }

    protected IVideoController getVideoController() {
        return mVideoController;
    }

    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
        mVideoController.setVideoConfiguration(videoConfiguration);
    }

    public void setOnCodecListener(OnVideoEncodeListener l) {
        mVideoController.setVideoEncoderListener(l);
    }

    public boolean setVideoBps(int bps) {
        return mVideoController.setVideoBps(bps);
    }

    public boolean requestSyncFrame() {
        return mVideoController.requestSyncFrame();
    }

    public void start() {
        mVideoController.start();
    }

    public void stop() {
        mVideoController.stop();
    }
}
