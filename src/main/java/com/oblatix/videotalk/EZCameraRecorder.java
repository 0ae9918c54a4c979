/*
 * start creates the encoder, registers its input surface with the renderer under this object as
 * key, starts the encoder, then starts a drain thread that runs run(). The drain thread copies
 * each encoded buffer, writes it to the MP4 muxer if one is open, and posts the copy to the
 * handler's thread for the native meeting while pushing is on. Record calls from other threads
 * share the format, the muxer and the key-frame flag with the drain thread under mMuxerLock. stop
 * tears everything down in the reverse order.
 */
package com.oblatix.videotalk;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Handler;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.mediacodec.VideoMediaCodec;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.oblatix.mediarecoder.video.MyRenderer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One camera stream of the meeting: an encoder fed by the renderer, whose output goes to the
 * native meeting (posted to the handler's thread) and, while recording, to an MP4 file. The big
 * stream also opens and closes the camera; the small one only adds its encoder to the renderer.
 * Errors: 30251 the encoder did not start, 30252 the encoder failed while running.
 */
public class EZCameraRecorder implements Runnable {

    private static final String TAG = "EZCameraRecorder";

    private final MyRenderer mRenderer;
    private final boolean mIsSmall;
    /**
     * Guards mOutputFormat, mMuxer, mTrack and mWaitKeyFrame, which both the drain thread and
     * callers of the record methods use.
     */
    private final Object mMuxerLock = new Object();
    private VideoConfiguration mVideoConfiguration = new VideoConfiguration.Builder().build();
    private long mNative;
    private Handler mHandler;
    private int mChannel;
    private volatile boolean mCanPushData;
    private volatile boolean mRunning;
    private MediaCodec mMediaCodec;
    private Thread mDrainThread;
    private MediaFormat mOutputFormat;
    private MediaMuxer mMuxer;
    private int mTrack;
    /**
     * Set when a recording begins and cleared by the first key frame written, so the file starts
     * with a frame that can be decoded on its own.
     */
    private boolean mWaitKeyFrame;

    public EZCameraRecorder(MyRenderer renderer) {
        this(renderer, false);
    }

    public EZCameraRecorder(MyRenderer renderer, boolean isSmall) {
        mRenderer = renderer;
        mIsSmall = isSmall;
    }

    public void setHandler(long nativeHandle, Handler handler, int channel) {
        mNative = nativeHandle;
        mHandler = handler;
        mChannel = channel;
    }

    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
        mVideoConfiguration = videoConfiguration;
    }

    public void setCanPushData(boolean canPushData) {
        mCanPushData = canPushData;
    }

    public synchronized void start() {
        // A start while already running does nothing.
        if (mRunning) {
            return;
        }
        try {
            mMediaCodec = VideoMediaCodec.getVideoMediaCodec(mVideoConfiguration);
            // setOutput returns only after the GL thread has made the EGL surface, so the renderer
            // is drawing into the encoder's surface by the time the encoder starts.
            mRenderer.setOutput(this, mMediaCodec.createInputSurface());
            mMediaCodec.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "start encoder failed " + e);
            // Drops any output already registered under this key, so the renderer does not keep
            // drawing into the surface of a codec that is about to be released.
            mRenderer.setOutput(this, null);
            if (mMediaCodec != null) {
                mMediaCodec.release();
                mMediaCodec = null;
            }
            EZMediaRecorder.collectCaptureAndEncodeError(30251);
            return;
        }
        // mRunning is set only once the encoder has started, so the drain loop never dequeues from
        // an unstarted codec.
        mRunning = true;
        mDrainThread = new Thread(this, TAG);
        mDrainThread.start();
        // Only the big stream opens the camera, so the small stream can start and stop without
        // cutting the picture.
        if (!mIsSmall) {
            mRenderer.startCamera();
        }
    }

    /** The renderer lets go of the encoder surface before the encoder is released. */
    public synchronized void stop() {
        if (!mRunning) {
            return;
        }
        // The order matters: detach from the renderer, stop the camera, end the drain loop and
        // wait for it, close the file, then stop and release the encoder that the drain thread no
        // longer touches.
        mRenderer.setOutput(this, null);
        if (!mIsSmall) {
            mRenderer.stopCamera();
        }
        // The drain loop checks this on each pass, and its 10 ms dequeue timeout bounds how long
        // the join waits.
        mRunning = false;
        try {
            mDrainThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        stopLocalVideoRecord();
        synchronized (mMuxerLock) {
            // With no format stored, startLocalVideoRecord returns false until a new encoder
            // reports its format.
            mOutputFormat = null;
        }
        try {
            // stop can throw on an encoder in an error state, for example after the drain thread
            // gave up. release still runs afterwards.
            mMediaCodec.stop();
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "stop encoder " + e);
        }
        mMediaCodec.release();
        mMediaCodec = null;
    }

    public synchronized void setVideoBps(int bps) {
        if (mMediaCodec != null) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bps);
            mMediaCodec.setParameters(params);
        }
    }

    public synchronized void requestSyncFrame() {
        if (mMediaCodec != null) {
            Bundle params = new Bundle();
            // Asks the running encoder for a key frame soon instead of waiting for the next
            // scheduled one.
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mMediaCodec.setParameters(params);
        }
    }

    /**
     * Records the stream from its next key frame on. False until the encoder has reported its
     * format, or if the file cannot be made.
     */
    public boolean startLocalVideoRecord(String path) {
        synchronized (mMuxerLock) {
            // Returns false while a recording is already open, so a second start cannot replace a
            // muxer that is still writing.
            if (mOutputFormat == null || mMuxer != null) {
                return false;
            }
            try {
                mMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } catch (IOException e) {
                LogUtil.e(TAG, "startLocalVideoRecord " + e);
                return false;
            }
            // The track uses the format the encoder reported. The muxer must have all its tracks
            // added before start, and start must come before any write.
            mTrack = mMuxer.addTrack(mOutputFormat);
            mMuxer.start();
            mWaitKeyFrame = true;
        }
        // Called after mMuxerLock is released, because requestSyncFrame locks this, and stop locks
        // this before mMuxerLock. Taking them in the opposite order here could deadlock.
        requestSyncFrame();
        return true;
    }

    public void stopLocalVideoRecord() {
        synchronized (mMuxerLock) {
            if (mMuxer != null) {
                try {
                    // stop can throw, for example when no sample was written because no key frame
                    // arrived. release still runs, so the file handle is freed.
                    mMuxer.stop();
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "stopLocalVideoRecord " + e);
                }
                mMuxer.release();
                mMuxer = null;
            }
        }
    }

    /** Drains the encoder until stop. */
    @Override
    public void run() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (mRunning) {
            int index;
            try {
                // Waits at most 10 000 µs. Negative codes other than a format change, such as
                // try-again, fall through and the loop re-checks mRunning.
                index = mMediaCodec.dequeueOutputBuffer(info, 10000);
            } catch (IllegalStateException e) {
                LogUtil.e(TAG, "encoder failed " + e);
                // The drain thread ends here, but mRunning stays true, so a later stop still
                // joins, detaches and releases the encoder.
                EZMediaRecorder.collectCaptureAndEncodeError(30252);
                return;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                synchronized (mMuxerLock) {
                    // The encoder reports its format before its first output buffer. It is kept so
                    // startLocalVideoRecord can add it as a track.
                    mOutputFormat = mMediaCodec.getOutputFormat();
                }
            } else if (index >= 0) {
                ByteBuffer buffer = mMediaCodec.getOutputBuffer(index);
                // Written to the muxer before releaseOutputBuffer, because the codec buffer is
                // only valid until it is released.
                writeSample(buffer, info);
                // Copies info.size bytes from info.offset, because the posted task runs after the
                // buffer has gone back to the codec. Codec-config buffers are pushed to the native
                // side too, and only the muxer skips them.
                final byte[] data = new byte[info.size];
                buffer.position(info.offset);
                buffer.get(data);
                mMediaCodec.releaseOutputBuffer(index, false);
                if (mCanPushData) {
                    final long timestampUs = info.presentationTimeUs;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            JNAApi.sJNAApi.ez_meeting_input_data(mNative, mChannel, data, data.length, timestampUs);
                        }
                    });
                }
            }
        }
    }

    private void writeSample(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        synchronized (mMuxerLock) {
            // Codec-config buffers are not written because the muxer takes that data from the
            // track format given to addTrack.
            if (mMuxer == null || (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                return;
            }
            // Suppose a recording starts while delta frames are flowing: each of them is dropped
            // until a buffer carrying BUFFER_FLAG_KEY_FRAME arrives.
            if (mWaitKeyFrame && (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0) {
                return;
            }
            mWaitKeyFrame = false;
            mMuxer.writeSampleData(mTrack, buffer, info);
        }
    }
}
