/*
 * Records the screen by mirroring it into a VirtualDisplay from a MediaProjection and pointing
 * that display at the encoder input surface of a ScreenRecordController. start creates the display
 * on the caller's thread, then starts a HandlerThread. The start, stop and release steps run as
 * CallbackHandler messages on that worker, one after another. stopInner quits the worker's looper,
 * so each start creates a new worker, and stop(boolean) only has an effect while a handler exists.
 * When the projection stops, recording is stopped and an error code is reported.
 */
package com.oblatix.mediarecoder.screenrecoder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.controller.EZVideoRecorder;
import com.oblatix.mediarecoder.controller.video.ScreenRecordController;
import com.oblatix.mediarecoder.utils.LogUtil;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScreenRecorder extends EZVideoRecorder {

    private static final String TAG = "ScreenRecorder";

    /**
     * Message codes that CallbackHandler maps to startInner, stopInner(false) and stopInner(true).
     */
    private static final int MSG_START = 0;
    private static final int MSG_STOP = 1;
    private static final int MSG_RELEASE = 2;

    private MediaProjection mMediaProjection;
    private DisplayMetrics displayMetrics;

    private VirtualDisplay mVirtualDisplay;
    private VideoConfiguration mVideoConfiguration;

    private ScreenRecordController mScreenRecordController;


    private CallbackHandler mHandler;
    private HandlerThread mWorker;

    @Deprecated
    private boolean mPortrait = true;

    public ScreenRecorder(MediaProjection mediaProjection, DisplayMetrics dm,boolean pPortrait) {
        super(new ScreenRecordController());
        displayMetrics = dm;
        mScreenRecordController = (ScreenRecordController) getVideoController();
        mMediaProjection = mediaProjection;
        // A Handler built without a Looper binds to the constructing thread's looper, so the
        // constructor must run on a thread that has one, and onStop is delivered there.
        mediaProjection.registerCallback(mCallback, new Handler());

        mPortrait = pPortrait;
    }

    private void getVirtualDisplay() {
        if (mVirtualDisplay == null) {
            // Created once with the display metrics' size and density and reused across starts
            // until stopInner releases it. It has no surface until startInner attaches the
            // encoder's.
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenRecorder-display0",
                    displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, null, null, null);
        }
    }

    private MediaProjection.Callback mCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            super.onStop();
            LogUtil.i(TAG, "ScreenRecorder onStop");
            // Calls the inherited no-argument stop, not stop(boolean), so this path does not go
            // through the worker thread.
            stop();
            EZMediaRecorder.collectCaptureAndEncodeError(20301);
        }
    };

    private void startInner() {
        LogUtil.i(TAG, "ScreenRecorder startInner");
        // Starting the controller first creates the encoder whose surface is fetched next. If the
        // encoder failed to start, the surface is null and the display has nothing to draw into.
        super.start();
        if (mVirtualDisplay != null) {
            mVirtualDisplay.setSurface(mScreenRecordController.getInputSurface(displayMetrics.widthPixels, displayMetrics.heightPixels));
        }
    }

    private void stopInner(boolean isRelease) {
        LogUtil.i(TAG, "ScreenRecorder stopInner");

        // Encoding is stopped before the display is detached and released.
        super.stop();
        setOnCodecListener(null);

        if (mVirtualDisplay != null) {
            mVirtualDisplay.setSurface(null);
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        // Only the release path unregisters the callback and stops the projection, so after a
        // plain stop the same projection can be started again.
        if (isRelease) {
            mMediaProjection.unregisterCallback(mCallback);
            LogUtil.i(TAG, "mediaProjection stop");
            mMediaProjection.stop();
        }
        // This runs from the handler, so myLooper is the worker's looper. quitSafely still
        // delivers messages that are already due. The fields are cleared only if they still belong
        // to this worker, since a newer start may have replaced them.
        Looper.myLooper().quitSafely();
        if(mWorker!=null && mWorker.getLooper()==Looper.myLooper()) {
            mWorker = null;
            mHandler = null;
        }
    }

    @Deprecated
    public void setPortrait(boolean portrait) {
        // Swaps only when the orientation actually changes, and it needs setVideoConfiguration to
        // have been called. For example, a 1080x1920 configuration and display become 1920x1080.
        if (mScreenRecordController != null && mPortrait != portrait) {
            int temp = mVideoConfiguration.width;
            mVideoConfiguration.width = mVideoConfiguration.height;
            mVideoConfiguration.height = temp;

            temp = displayMetrics.widthPixels;
            displayMetrics.widthPixels = displayMetrics.heightPixels;
            displayMetrics.heightPixels = temp;

            if (mVirtualDisplay != null) {
                // The encoder is rebuilt at the new size before the display is resized and pointed
                // at the new encoder's surface.
                mScreenRecordController.resetMediaCodec();
                mVirtualDisplay.resize(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.densityDpi);
                mVirtualDisplay.setSurface(mScreenRecordController.getInputSurface(displayMetrics.widthPixels, displayMetrics.heightPixels));
            }
        }

        mPortrait = portrait;
    }

    @Override
    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
        super.setVideoConfiguration(videoConfiguration);
        // The reference is kept so setPortrait can swap its width and height in place.
        mVideoConfiguration = videoConfiguration;
    }

    @Override
    public void start() {
        LogUtil.i(TAG, "ScreenRecorder start");
        getVirtualDisplay();

        // A new worker on each start, because stopInner quits the previous one.
        mWorker = new HandlerThread(TAG);
        mWorker.start();

        mHandler = new CallbackHandler(mWorker.getLooper());
        mHandler.sendEmptyMessage(MSG_START);
    }

    public void stop(boolean isRelease) {
        // Does nothing before start or after stopInner has cleared the handler.
        if(mHandler!=null) {
            mHandler.sendEmptyMessage(isRelease ? MSG_RELEASE : MSG_STOP);
        }
    }

    public class CallbackHandler extends Handler {
        public CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case MSG_START:
                    startInner();
                    break;
                case MSG_STOP:
                    stopInner(false);
                    break;
                case MSG_RELEASE:
                    stopInner(true);
                    break;
                default:
                    break;
            }
        }
    }
}
