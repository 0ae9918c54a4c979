/*
 * Both capture paths end in onAudioEncode: the AudioProcessor calls it for microphone data, and
 * inputCaptureData calls it for PCM the app supplies. onAudioEncode drops data while paused,
 * lowers it while the echo deadline is ahead, writes it to the debug file and passes it to the
 * listener. inputAudioRefData only moves that deadline, so echo handling needs the played audio
 * fed in alongside capture. start and stop are synchronized and bracket the recorder, processor
 * and debug file.
 */
package com.oblatix.videotalk.custom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.text.TextUtils;

import com.oblatix.mediarecoder.audio.AudioProcessor;
import com.oblatix.mediarecoder.audio.AudioUtils;
import com.oblatix.mediarecoder.audio.OnAudioEncodeListener;
import com.oblatix.mediarecoder.configuration.AudioConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.controller.audio.IAudioController;
import com.oblatix.mediarecoder.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Audio for the meeting: records the microphone itself (captureInner) or takes the app's PCM, and
 * with aec lowers the capture while the played reference (inputAudioRefData) is loud, so the far
 * end does not hear itself. With a debug path the capture is also written to capture.pcm there.
 * Errors: 10150 no RECORD_AUDIO permission, 10151 recording did not start.
 */
public class SoftAudioController implements IAudioController, OnAudioEncodeListener {

    private static final String TAG = "SoftAudioController";
    /** RMS of the 16-bit reference above which the far end counts as speaking. */
    private static final int ECHO_THRESHOLD = 500;
    /** How long the capture stays lowered after loud reference. */
    private static final long ECHO_TAIL_NS = 150_000_000L;

    private final Context mContext;
    private AudioConfiguration mAudioConfiguration = AudioConfiguration.createDefault();
    private OnAudioEncodeListener mListener;
    private AudioRecord mAudioRecord;
    private AudioProcessor mAudioProcessor;
    private String mDebugPath;
    private FileOutputStream mDebugOut;
    /**
     * The volatile flags are read on capture threads without the lock.
     */
    private volatile boolean mStarted;
    private volatile boolean mPaused;
    private volatile boolean mMute;
    /**
     * A System.nanoTime deadline written by inputAudioRefData and read by onAudioEncode; 0 means
     * nothing lowered yet.
     */
    private volatile long mEchoUntilNs;

    public SoftAudioController(Context context, String debugPath) {
        mContext = context;
        mDebugPath = debugPath;
    }

    @Override
    public synchronized void start() {
        // Starting again while started does nothing until stop.
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (!TextUtils.isEmpty(mDebugPath)) {
            try {
                // FileOutputStream overwrites any capture.pcm already in mDebugPath; a failure to
                // open only loses the debug copy.
                mDebugOut = new FileOutputStream(new File(mDebugPath, "capture.pcm"));
            } catch (IOException e) {
                LogUtil.e(TAG, "debug file: " + e);
            }
        }
        // Without captureInner no AudioRecord is made, and data arrives through inputCaptureData.
        if (!mAudioConfiguration.captureInner) {
            return;
        }
        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            EZMediaRecorder.collectCaptureAndEncodeError(10150);
            return;
        }
        mAudioRecord = AudioUtils.getAudioRecord(mAudioConfiguration);
        try {
            mAudioRecord.startRecording();
        } catch (Exception e) {
            EZMediaRecorder.collectCaptureAndEncodeError(10151);
            LogUtil.e(TAG, "startRecording: " + e);
        }
        mAudioProcessor = new AudioProcessor(mAudioRecord, mAudioConfiguration);
        mAudioProcessor.setAudioHEncodeListener(this);
        // Mute is applied before the processor starts, so its first buffers already follow it.
        mAudioProcessor.setMute(mMute);
        mAudioProcessor.start();
    }

    @Override
    public synchronized void stop() {
        mStarted = false;
        // The processor is stopped before the AudioRecord it reads is stopped and released.
        if (mAudioProcessor != null) {
            mAudioProcessor.stopEncode();
            mAudioProcessor = null;
        }
        if (mAudioRecord != null) {
            try {
                // AudioRecord.stop throws IllegalStateException if the recorder was never started;
                // release still runs afterwards.
                mAudioRecord.stop();
            } catch (IllegalStateException e) {
                LogUtil.e(TAG, "stop: " + e);
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
        if (mDebugOut != null) {
            try {
                mDebugOut.close();
            } catch (IOException e) {
                LogUtil.e(TAG, "debug file: " + e);
            }
            mDebugOut = null;
        }
    }

    @Override
    public void pause() {
        // Pausing leaves recording running; onAudioEncode just discards data until resume.
        mPaused = true;
    }

    @Override
    public void resume() {
        mPaused = false;
    }

    @Override
    public synchronized void mute(boolean mute) {
        mMute = mute;
        if (mAudioProcessor != null) {
            mAudioProcessor.setMute(mute);
        }
    }

    /** The bitrate is the native encoder's; EZMicPhoneRecorder passes it on. */
    @Override
    public void setAudioBps(int bps) {
    }

    @Override
    public void setAudioConfiguration(AudioConfiguration audioConfiguration) {
        mAudioConfiguration = audioConfiguration;
    }

    @Override
    public synchronized void setAudioEncodeListener(OnAudioEncodeListener l) {
        mListener = l;
    }

    @Override
    public synchronized int getSessionId() {
        // -1 when there is no AudioRecord, as before start or when captureInner is off.
        return mAudioRecord != null ? mAudioRecord.getAudioSessionId() : -1;
    }

    /** Used only without captureInner; the caller's buffer is not changed. */
    @Override
    public void inputCaptureData(byte[] bytes, int len) {
        if (mStarted && !mAudioConfiguration.captureInner) {
            // Muted input is replaced by len zero bytes. Otherwise a copy is passed, because
            // onAudioEncode may scale samples in place.
            onAudioEncode(mMute ? new byte[len] : Arrays.copyOf(bytes, len), len);
        }
    }

    @Override
    public void setDebugPath(String path) {
        mDebugPath = path;
    }

    /** The PCM being played, as echo reference. */
    public void inputAudioRefData(byte[] data, int len) {
        // Sums squared little-endian 16-bit samples in a long, so many full-scale samples cannot
        // overflow. An odd trailing byte is skipped by len / 2. Example: 1000 samples of plus or
        // minus 600 give RMS 600, which is above 500, so the deadline moves to now plus 150 ms.
        long sum = 0;
        int samples = len / 2;
        for (int i = 0; i < samples; i++) {
            int sample = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            sum += (long) sample * sample;
        }
        // samples > 0 avoids dividing by zero when len is below 2.
        if (samples > 0 && Math.sqrt((double) sum / samples) > ECHO_THRESHOLD) {
            mEchoUntilNs = System.nanoTime() + ECHO_TAIL_NS;
        }
    }

    @Override
    public void onAudioEncode(byte[] data, int size) {
        if (mPaused) {
            return;
        }
        if (mAudioConfiguration.aec && System.nanoTime() < mEchoUntilNs) {
            // Lowers the capture by 18 dB, little endian 16-bit samples.
            for (int i = 0; i + 1 < size; i += 2) {
                // An arithmetic shift by 3 divides by 8 while keeping the sign, for example 4000
                // becomes 500 and -4001 becomes -501; an odd last byte is left as is.
                int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8)) >> 3;
                data[i] = (byte) sample;
                data[i + 1] = (byte) (sample >> 8);
            }
        }
        // Reading the field once keeps a concurrent stop from nulling it between the check and the
        // write; the listener below is read the same way.
        FileOutputStream debugOut = mDebugOut;
        if (debugOut != null) {
            try {
                debugOut.write(data, 0, size);
            } catch (IOException e) {
                LogUtil.e(TAG, "debug file: " + e);
            }
        }
        OnAudioEncodeListener listener = mListener;
        if (listener != null) {
            listener.onAudioEncode(data, size);
        }
    }
}
