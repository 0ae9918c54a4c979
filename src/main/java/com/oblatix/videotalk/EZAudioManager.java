/*
 * A process-wide singleton: init records the device's audio mode and speakerphone state, then
 * switches to MODE_IN_COMMUNICATION, and uninit restores both. Every method is synchronized, so
 * calls from different threads do not interleave.
 */
package com.oblatix.videotalk;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the device's audio in communication mode for a meeting, and back as it was on uninit.
 */
public class EZAudioManager {

    private static final EZAudioManager sInstance = new EZAudioManager();

    private AudioManager mAudioManager;
    private int mOldMode;
    private boolean mOldSpeakerOn;

    public static EZAudioManager getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        // Only the first init after an uninit takes effect, so a repeated init cannot overwrite
        // the saved state with the communication mode.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mOldMode = mAudioManager.getMode();
            mOldSpeakerOn = mAudioManager.isSpeakerphoneOn();
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    public synchronized void uninit() {
        if (mAudioManager != null) {
            mAudioManager.setMode(mOldMode);
            mAudioManager.setSpeakerphoneOn(mOldSpeakerOn);
            mAudioManager = null;
        }
    }

    public synchronized void setSpeakerPhoneOn(boolean on) {
        // Before init or after uninit, the call does nothing.
        if (mAudioManager != null) {
            mAudioManager.setSpeakerphoneOn(on);
        }
    }
}
