/*
 * Adapts a ScreenVideoEncoder to IVideoController. start builds an encoder from the stored
 * configuration and listener, and stop detaches the listener and ends encoding. Input-surface,
 * sync-frame and bitrate calls go to the live encoder and give null or false when there is none.
 * Configuration and listener must therefore be set before start.
 */
package com.oblatix.mediarecoder.controller.video;

import android.os.Build;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.screenrecoder.ScreenVideoEncoder;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.oblatix.mediarecoder.video.OnVideoEncodeListener;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScreenRecordController implements IVideoController {

    public static final String TAG = "ScreenRecordController";

    private OnVideoEncodeListener mListener;
    private VideoConfiguration mVideoConfiguration;
    private ScreenVideoEncoder mScreenVideoEncoder;

    public Surface getInputSurface(int width, int height) {
        // Null before start, after stop, or after a failed start.
        return mScreenVideoEncoder != null ? mScreenVideoEncoder.getInputSurface(width, height) : null;
    }

    @Override
    public void pause() {
        //donothing
    }

    @Override
    public boolean requestSyncFrame() {
        return mScreenVideoEncoder != null && mScreenVideoEncoder.requestSyncFrame();
    }

    public void resetMediaCodec() {
        if (mScreenVideoEncoder != null) {
            // Rebuilds the encoder from the current configuration, for example after width and
            // height were swapped. The old input surface belongs to the discarded encoder, so
            // callers must fetch a new one.
            stop();
            start();
        }
    }

    @Override
    public void resume() {
        //donothing
    }

    @Override
    public boolean setVideoBps(int bps) {
        return mScreenVideoEncoder != null && mScreenVideoEncoder.setVideoBps(bps);
    }

    @Override
    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
        mVideoConfiguration = videoConfiguration;
    }

    @Override
    public void setVideoEncoderListener(OnVideoEncodeListener l) {
        mListener = l;
    }

    @Override
    public void start() {
        LogUtil.i(TAG, "Start video recording");

        // Without a listener no encoder is created, so the later calls report false or null.
        if(mListener == null) {
            return;
        }

        if(mScreenVideoEncoder == null) {
            mScreenVideoEncoder = new ScreenVideoEncoder(mVideoConfiguration);
            mScreenVideoEncoder.setListener(mListener);

            try {
                mScreenVideoEncoder.start();
            } catch (RuntimeException e) {
                LogUtil.e(TAG, "start encoder failed " + e);
                // Dropped on failure so the requests report false and a later start can try again.
                mScreenVideoEncoder = null;
            }
        }
    }

    @Override
    public void stop() {
        LogUtil.i(TAG, "Stop video recording");
        if (mScreenVideoEncoder != null) {
            // The listener is detached first, so output produced while encoding winds down is not
            // delivered.
            mScreenVideoEncoder.setListener(null);
            mScreenVideoEncoder.stopEncode();
            mScreenVideoEncoder = null;
        }
    }


}
