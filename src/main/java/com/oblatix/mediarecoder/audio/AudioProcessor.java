package com.oblatix.mediarecoder.audio;

import android.media.AudioRecord;

import com.oblatix.mediarecoder.configuration.AudioConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.utils.LogUtil;

import java.util.Arrays;

/**
 * Reads 20 ms frames from an AudioRecord on its own thread and hands them to the listener; while
 * muted the frames are silence. A failed read (error 10152) ends the thread.
 */
public class AudioProcessor extends Thread {

    private static final String TAG = "AudioProcessor";

    private final AudioRecord mAudioRecord;
    private final byte[] mBuffer;
    private volatile boolean mStopped;
    private volatile boolean mMute;
    private volatile OnAudioEncodeListener mListener;

    public AudioProcessor(AudioRecord audioRecord, AudioConfiguration audioConfiguration) {
        super(TAG);
        mAudioRecord = audioRecord;
        mBuffer = new byte[AudioUtils.getFrameSize(audioConfiguration)];
    }

    public void setAudioHEncodeListener(OnAudioEncodeListener listener) {
        mListener = listener;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    /** Waits until the thread has left its read loop, so the record can be stopped safely. */
    public void stopEncode() {
        mStopped = true;
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        while (!mStopped) {
            int read = mAudioRecord.read(mBuffer, 0, mBuffer.length);
            if (read < 0) {
                LogUtil.e(TAG, "AudioRecord read error " + read);
                EZMediaRecorder.collectCaptureAndEncodeError(10152);
                break;
            }
            if (mMute) {
                Arrays.fill(mBuffer, 0, read, (byte) 0);
            }
            OnAudioEncodeListener listener = mListener;
            if (listener != null && read > 0) {
                listener.onAudioEncode(mBuffer, read);
            }
        }
    }
}
