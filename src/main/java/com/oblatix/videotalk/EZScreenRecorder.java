/*
 * Turns the device screen into an encoded stream for the native meeting. requestPermission must
 * run first, because it sets the context and orientation that createMediaProjection,
 * setVideoConfiguration and start read. The app then hands the prompt's result to
 * createMediaProjection. start wires a ScreenRecorder to this object as encode listener, and
 * onVideoEncode copies each frame and hands it to the handler. setCanPushData opens and closes
 * that path without stopping the recorder.
 */
package com.oblatix.videotalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.screenrecoder.ScreenRecorder;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.oblatix.mediarecoder.video.OnVideoEncodeListener;

import java.nio.ByteBuffer;

/**
 * The meeting's screen share: asks for a MediaProjection, records the screen with ScreenRecorder
 * and posts the encoded stream to the native meeting on the handler's thread. Each start needs a
 * projection from createMediaProjection; stop ends it. Error 20300: no projection to record.
 */
public class EZScreenRecorder implements OnVideoEncodeListener {

    private static final String TAG = "EZScreenRecorder";
    /**
     * Channel argument given to ez_meeting_input_data for every forwarded frame.
     */
    private static final int CHANNEL_SHARE = 3;

    private final long mNative;
    private final Handler mHandler;
    private Context mContext;
    private MediaProjection mMediaProjection;
    private ScreenRecorder mScreenRecorder;
    /**
     * Used by start when setVideoConfiguration was never called.
     */
    private VideoConfiguration mVideoConfiguration = new VideoConfiguration.Builder().build();
    /**
     * Stays true until requestPermission measures the screen; height >= width counts as portrait,
     * so a square screen is portrait.
     */
    private boolean mPortrait = true;
    /**
     * Volatile so that a change from setCanPushData is seen by whatever thread runs onVideoEncode.
     */
    private volatile boolean mCanPushData;

    public EZScreenRecorder(long nativeHandle, Handler handler) {
        mNative = nativeHandle;
        mHandler = handler;
    }

    public void requestPermission(Activity activity, int requestCode) {
        // The application context is kept for later calls; without this step they throw
        // NullPointerException on mContext.
        mContext = activity.getApplicationContext();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mPortrait = dm.heightPixels >= dm.widthPixels;
        MediaProjectionManager manager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), requestCode);
    }

    /** data is the result of the permission request. */
    public void createMediaProjection(Intent data) {
        MediaProjectionManager manager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            // On SecurityException only a log line is written and mMediaProjection keeps its
            // previous value; if that is null, start reports 20300.
            mMediaProjection = manager.getMediaProjection(Activity.RESULT_OK, data);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "getMediaProjection " + e);
        }
    }

    /**
     * Keeps the configuration's long side and gives the other the screen's aspect (even), in the
     * screen's orientation; returns the configuration it changed.
     */
    public VideoConfiguration setVideoConfiguration(VideoConfiguration configuration) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int longSide = Math.max(configuration.width, configuration.height);
        // The long cast keeps the product from overflowing int, and & ~1 clears the low bit to
        // round down to even. Example: long side 1280 on a 1080x2400 screen gives 1280*1080/2400 =
        // 576.
        int shortSide = (int) ((long) longSide * Math.min(dm.widthPixels, dm.heightPixels)
                / Math.max(dm.widthPixels, dm.heightPixels)) & ~1;
        configuration.width = mPortrait ? shortSide : longSide;
        configuration.height = mPortrait ? longSide : shortSide;
        // Only the next start passes this to a recorder; one already running keeps its
        // configuration.
        mVideoConfiguration = configuration;
        return configuration;
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
        // The stored value is used by the next start; a running recorder is updated at once.
        if (mScreenRecorder != null) {
            mScreenRecorder.setPortrait(portrait);
        }
    }

    public void setCanPushData(boolean canPushData) {
        mCanPushData = canPushData;
    }

    /** Call on a thread with a Looper; the projection's stop callback comes there. */
    public void start() {
        // A second start while recording does nothing.
        if (mScreenRecorder != null) {
            return;
        }
        if (mMediaProjection == null) {
            EZMediaRecorder.collectCaptureAndEncodeError(20300);
            return;
        }
        // setTo copies the values, so the recorder gets its own DisplayMetrics object rather than
        // the one shared by the resources.
        DisplayMetrics dm = new DisplayMetrics();
        dm.setTo(mContext.getResources().getDisplayMetrics());
        mScreenRecorder = new ScreenRecorder(mMediaProjection, dm, mPortrait);
        mScreenRecorder.setVideoConfiguration(mVideoConfiguration);
        mScreenRecorder.setOnCodecListener(this);
        mScreenRecorder.start();
    }

    public void stop() {
        if (mScreenRecorder != null) {
            // After stop a new projection from createMediaProjection is needed before start can
            // record again. With no recorder, a granted but unused projection is stopped directly.
            mScreenRecorder.stop(true);
            mScreenRecorder = null;
            mMediaProjection = null;
        } else if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    public void setScreenBps(int bps) {
        // Before start or after stop this is a no-op, as is requestSyncFrame.
        if (mScreenRecorder != null) {
            mScreenRecorder.setVideoBps(bps);
        }
    }

    public void requestSyncFrame() {
        if (mScreenRecorder != null) {
            mScreenRecorder.requestSyncFrame();
        }
    }

    @Override
    public void onVideoEncode(ByteBuffer bb, MediaCodec.BufferInfo bi, int streamIndex) {
        // Frames dropped here are not kept for later.
        if (!mCanPushData) {
            return;
        }
        // The bytes are copied out, from bi.offset for bi.size bytes, so the posted task does not
        // depend on the encoder's buffer after this callback returns.
        final byte[] data = new byte[bi.size];
        bb.position(bi.offset);
        bb.get(data);
        final long timestampUs = bi.presentationTimeUs;
        // The native call runs on the handler's thread, in the order the frames were posted.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JNAApi.sJNAApi.ez_meeting_input_data(mNative, CHANNEL_SHARE, data, data.length, timestampUs);
            }
        });
    }

    /**
     * Format changes are ignored; only encoded frames are forwarded.
     */
    @Override
    public void onVideoFormatChanged(MediaFormat format) {
    }
}
