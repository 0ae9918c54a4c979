/*
 * An EZAudioRecorder that registers itself as its own encode listener. Each encoded frame is
 * stamped with the monotonic clock in microseconds and passed to the native meeting, either
 * directly on the capture thread or as a copy posted to the handler. Raw capture data and far-end
 * reference data can also be fed straight to the controller.
 */
package com.oblatix.videotalk;

import android.content.Context;
import android.os.Handler;

import com.oblatix.mediarecoder.audio.OnAudioEncodeListener;
import com.oblatix.mediarecoder.controller.EZAudioRecorder;
import com.oblatix.mediarecoder.controller.audio.IAudioController;
import com.oblatix.videotalk.custom.SoftAudioController;

import java.util.Arrays;

/**
 * The meeting's microphone: sends what its controller captures to the native meeting while
 * setCanPushData(true).
 */
public class EZMicPhoneRecorder extends EZAudioRecorder implements OnAudioEncodeListener {

    private long mNative;
    private Handler mHandler;
    private int mChannel;
    private boolean mPushOnCaptureThread;
    private volatile boolean mCanPushData;

    public EZMicPhoneRecorder(Context context, IAudioController audioController) {
        super(audioController);
        // Registering itself is what routes the controller's encoded frames into onAudioEncode.
        setOnCodecListener(this);
    }

    /**
     * With pushOnCaptureThread each frame goes to native at once; otherwise a copy is posted to
     * the handler's thread.
     */
    public void setHandler(long nativeHandle, Handler handler, int channel, boolean pushOnCaptureThread) {
        mNative = nativeHandle;
        mHandler = handler;
        mChannel = channel;
        mPushOnCaptureThread = pushOnCaptureThread;
    }

    public void setCanPushData(boolean canPushData) {
        mCanPushData = canPushData;
    }

    public void inputCaptureData(byte[] data, int size) {
        mAudioController.inputCaptureData(data, size);
    }

    public void inputAudioRefData(byte[] data, int size) {
        // Reference data is only forwarded to a SoftAudioController. With any other controller it
        // is dropped.
        if (mAudioController instanceof SoftAudioController) {
            ((SoftAudioController) mAudioController).inputAudioRefData(data, size);
        }
    }

    @Override
    public void setAudioBps(int bps) {
        super.setAudioBps(bps);
        // After the encoder, the same bit rate is reported to the native transport for this
        // channel.
        JNAApi.sJNAApi.ez_meeting_send_transport_bitrate(mNative, mChannel, bps);
    }

    @Override
    public void onAudioEncode(byte[] data, final int size) {
        if (!mCanPushData) {
            return;
        }
        // Microseconds from System.nanoTime at encode time. For example, 5 000 000 000 ns becomes
        // 5 000 000 µs.
        final long timestampUs = System.nanoTime() / 1000;
        if (mPushOnCaptureThread) {
            JNAApi.sJNAApi.ez_meeting_input_data(mNative, mChannel, data, size, timestampUs);
        } else {
            // The posted task runs after this call returns, so it gets its own copy of the first
            // size bytes rather than the caller's array.
            final byte[] copy = Arrays.copyOf(data, size);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    JNAApi.sJNAApi.ez_meeting_input_data(mNative, mChannel, copy, size, timestampUs);
                }
            });
        }
    }
}
