/*
 * Captures microphone audio with an AudioRecord built from the current AudioConfiguration and
 * feeds it to an AudioProcessor, which passes encoded output to the listener. Mute state and
 * listener live in fields so that they reach a processor created later in start, and they are
 * pushed into the current processor at once if one exists. start creates the recorder and
 * processor only when each is absent; stop shuts down the processor before the recorder and nulls
 * both so the next start builds new ones. Pause, resume, bitrate, debug path and fed-in capture
 * data have no effect here.
 */
package com.oblatix.mediarecoder.controller.audio;

import android.annotation.TargetApi;
import android.media.AudioRecord;

import com.oblatix.mediarecoder.audio.AudioProcessor;
import com.oblatix.mediarecoder.audio.AudioUtils;
import com.oblatix.mediarecoder.audio.OnAudioEncodeListener;
import com.oblatix.mediarecoder.configuration.AudioConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.utils.LogUtil;

public class NormalAudioController implements IAudioController {

    private static final String TAG = "NormalAudioController";

    private boolean mMute;

    private AudioRecord mAudioRecord;

    private AudioProcessor mAudioProcessor;

    /**
     * Read only when start builds the recorder and processor, so a configuration set after start
     * applies after the next stop and start.
     */
    private AudioConfiguration mAudioConfiguration = AudioConfiguration.createDefault();

    private OnAudioEncodeListener mListener;


    @Override
    @TargetApi(16)
    public synchronized int getSessionId() {
        if (mAudioRecord != null) {
            return mAudioRecord.getAudioSessionId();
        }
        // -1 before start or after a successful stop.
        return -1;
    }

    @Override
    public void inputCaptureData(byte[] bytes, int len) {
    }

    @Override
    public synchronized void mute(boolean mute) {
        LogUtil.i(TAG, "Audio Recording mute: " + mute);

        // Kept so a processor created later in start gets the same state.
        mMute = mute;
        if (mAudioProcessor != null) {
            mAudioProcessor.setMute(mute);
        }
    }

    @Override
    public synchronized void pause() {
        LogUtil.i(TAG, "Audio Recording pause");
    }

    @Override
    public synchronized void resume() {
        LogUtil.i(TAG, "Audio Recording resume");
    }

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
        if (mAudioProcessor != null) {
            mAudioProcessor.setAudioHEncodeListener(l);
        }
    }

    @Override
    public void setDebugPath(String path) {
    }

    @Override
    public synchronized void start() {
        if (mAudioRecord == null) {
            mAudioRecord = AudioUtils.getAudioRecord(mAudioConfiguration);
            try {
                // If recording fails to start, an error code is reported and the exception
                // printed, but the processor is still built on this recorder.
                mAudioRecord.startRecording();
            } catch (Exception e) {
                EZMediaRecorder.collectCaptureAndEncodeError(10151);
                e.printStackTrace();
            }
        }

        if(mAudioProcessor == null) {
            mAudioProcessor = new AudioProcessor(mAudioRecord, mAudioConfiguration);
            // Listener and mute come from the fields, so values set before start reach the new
            // processor.
            mAudioProcessor.setAudioHEncodeListener(mListener);
            mAudioProcessor.start();
            mAudioProcessor.setMute(mMute);
        }
    }

    @Override
    public synchronized void stop() {
        LogUtil.i(TAG, "Audio Recording stop");
        if (mAudioProcessor != null) {
            // The processor is stopped before the recorder it reads from is stopped and released.
            mAudioProcessor.stopEncode();
            mAudioProcessor = null;
        }
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
                mAudioRecord.release();
                // Cleared only when stop and release both succeed; if either throws, the field
                // keeps the old recorder and the next start reuses it instead of building a new
                // one.
                mAudioRecord = null;
            } catch (Exception pE) {
                pE.printStackTrace();
            }
        }
    }
}
