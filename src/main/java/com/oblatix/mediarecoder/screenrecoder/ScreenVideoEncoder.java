/*
 * A thread that turns frames drawn into an encoder input surface into encoded video. start first
 * runs prepare on the caller's thread, which creates the codec, its input surface and an EGLRender
 * that draws into it, then starts the thread. run hands control to the renderer and releases the
 * codec and surface once the renderer's start returns. After each frame the renderer calls back,
 * and tryEncodeVideo passes one output buffer to the listener. Bitrate and sync-frame requests go
 * to the codec as parameters while it exists.
 */
package com.oblatix.mediarecoder.screenrecoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.mediacodec.VideoMediaCodec;
import com.oblatix.mediarecoder.screenrecoder.glec.EGLRender;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.oblatix.mediarecoder.video.OnVideoEncodeListener;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScreenVideoEncoder extends Thread {

    private static final String TAG = "ScreenVideoEncoder";

    private ReentrantLock encodeLock = new ReentrantLock();

    private EGLRender mEGLRender;

    private MediaCodec mMediaCodec;
    private MediaCodec.BufferInfo mBufferInfo;

    private Surface mInputSurface;

    private VideoConfiguration mVideoConfiguration;

    private volatile boolean isStarted;

    private OnVideoEncodeListener mListener;

    public ScreenVideoEncoder(VideoConfiguration videoConfiguration) {
        mVideoConfiguration = videoConfiguration;
    }

    private MediaCodec.Callback mCodecCallback = new MediaCodec.Callback() {
        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {

        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
            ByteBuffer outputBuffer = codec.getOutputBuffer(index);
            if (mListener != null) {
                mListener.onVideoEncode(outputBuffer, info, 0);
            }
            codec.releaseOutputBuffer(index, false);
        }

        @Override
        public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
            LogUtil.e(TAG, "onError " + e.getMessage());
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
            LogUtil.i(TAG, "onOutputFormatChanged ");
            if (mListener != null) {
                mListener.onVideoFormatChanged(format);
            }
        }
    };

    private void prepare() {

        // A codec or surface already present means prepare ran before, so a second call throws.
        if (mMediaCodec != null || mInputSurface != null) {
            throw new RuntimeException("prepareEncoder called twice?");
        }

        // Create the codec and its input surface, render into it through EGL, then start the codec
        try {
            mMediaCodec = VideoMediaCodec.getVideoMediaCodec(mVideoConfiguration);
        } catch (Exception pE) {
            // Wrapped as a RuntimeException, which ScreenRecordController's start catches.
            throw new RuntimeException("Failed to create video codec", pE);
        }

        mInputSurface = mMediaCodec.createInputSurface();
        // The renderer draws into the codec's input surface at the configured width, height and
        // frame rate.
        mEGLRender = new EGLRender(mInputSurface, mVideoConfiguration.width, mVideoConfiguration.height, mVideoConfiguration.fps);
        mEGLRender.setCallBack(new EGLRender.onFrameCallBack() {
            @Override
            public void onUpdate() {
                // Output is drained once per rendered frame rather than in a separate loop.
                tryEncodeVideo();
            }
        });

        mMediaCodec.start();
        mBufferInfo = new MediaCodec.BufferInfo();
    }

    private void releaseEncoder() {

        if (mMediaCodec != null) {
            try {
                // End of stream is signalled before stopping; errors are printed, and the finally
                // block releases and nulls the codec even if stop throws.
                mMediaCodec.signalEndOfInputStream();
                mMediaCodec.stop();
            } catch (Exception pE) {
                pE.printStackTrace();
            } finally {
                mMediaCodec.release();
                mMediaCodec = null;
            }
        }
        if (mInputSurface != null) {
            // The input surface is released only after the codec that owns it.
            mInputSurface.release();
            mInputSurface = null;
        }
    }


    private void tryEncodeVideo() {
        mMediaCodec.getOutputBuffers();
        // Waits at most 12000 microseconds (12 ms) and handles one buffer per frame; other
        // negative results, such as no buffer being ready, are ignored.
        int index = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 12000);
        if (index >= 0) {
            ByteBuffer buffer = mMediaCodec.getOutputBuffer(index);
            if (mListener != null) {
                mListener.onVideoEncode(buffer, mBufferInfo, 0);
            }
            mMediaCodec.releaseOutputBuffer(index, false);
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (mListener != null) {
                mListener.onVideoFormatChanged(mMediaCodec.getOutputFormat());
            }
        }
    }

    public Surface getInputSurface(int width, int height) {
        // Needs prepare to have run, and fails once run has nulled the renderer. ScreenRecorder
        // attaches the returned surface to its virtual display.
        return mEGLRender.getDecodeSurface(width, height);
    }

    public boolean requestSyncFrame() {
        if (mMediaCodec != null && mInputSurface != null) {
            LogUtil.i(TAG, "requestSyncFrame");
            Bundle params = new Bundle();
            // Asks the running codec to emit a sync frame soon.
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mMediaCodec.setParameters(params);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void run() {
        // When the renderer's start returns, the renderer is dropped and the codec and surface are
        // released, which ends this thread.
        isStarted = true;
        mEGLRender.start();
        mEGLRender = null;
        releaseEncoder();
    }

    public void setListener(OnVideoEncodeListener l) {
        mListener = l;
    }

    public boolean setVideoBps(int bps) {
        if (mMediaCodec != null && mInputSurface != null) {
            LogUtil.i(TAG, "bps :" + bps);
            Bundle params = new Bundle();
            // Changes the bitrate of the running codec without restarting it.
            params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bps);
            mMediaCodec.setParameters(params);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void start() {
        // prepare runs before the thread starts, so run always finds a renderer; if prepare
        // throws, the thread is never started.
        prepare();
        super.start();
    }

    public synchronized void stopEncode() {
        // Only stops the renderer; run then releases the codec. After run has finished, the
        // renderer is null and this does nothing.
        if (mEGLRender != null) {
            mEGLRender.stop();
        }
    }
}
