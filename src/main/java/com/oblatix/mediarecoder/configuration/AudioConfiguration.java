package com.oblatix.mediarecoder.configuration;

import android.media.AudioFormat;

/**
 * Capture settings. captureInner true records the microphone inside the SDK; false takes the PCM
 * the app pushes in. aec asks for echo cancellation, audioType is passed to the meeting as is.
 */
public class AudioConfiguration {
    public int frequency = 16000;
    public int channelCount = 1;
    public int encoding = AudioFormat.ENCODING_PCM_16BIT;
    public int bps = 64 * 1000;
    public int audioType;
    public boolean aec = true;
    public boolean captureInner = true;

    public static AudioConfiguration createDefault() {
        return new AudioConfiguration();
    }
}
