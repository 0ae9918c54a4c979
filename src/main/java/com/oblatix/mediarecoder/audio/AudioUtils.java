/*
 * Sizes and builds the AudioRecord used for capture from an AudioConfiguration. getFrameSize also
 * sets the size of the buffer each read fills.
 */
package com.oblatix.mediarecoder.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.oblatix.mediarecoder.configuration.AudioConfiguration;

public class AudioUtils {

    /** Bytes of one 20 ms frame. */
    public static int getFrameSize(AudioConfiguration configuration) {
        // Assumes 2 bytes per sample, as for 16-bit PCM. At 16000 Hz mono this gives 16000 / 50 =
        // 320 samples, times 1 channel, times 2 = 640 bytes.
        return configuration.frequency / 50 * configuration.channelCount * 2;
    }

    /**
     * With aec the voice-communication source is used, so the platform's echo canceller applies.
     */
    @SuppressLint("MissingPermission")
    public static AudioRecord getAudioRecord(AudioConfiguration configuration) {
        // Any channelCount other than 1 is recorded as stereo.
        int channel = configuration.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minSize = AudioRecord.getMinBufferSize(configuration.frequency, channel, configuration.encoding);
        int source = configuration.aec ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
        // The buffer holds at least four frames (2560 bytes at the defaults). If getMinBufferSize
        // returns a negative error code, the four-frame size wins.
        return new AudioRecord(source, configuration.frequency, channel, configuration.encoding,
                Math.max(minSize, getFrameSize(configuration) * 4));
    }
}
