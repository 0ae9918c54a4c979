/*
 * Contract for the audio side of a recorder: lifecycle calls, mute, bitrate and configuration
 * setters, and a session id. Frames are delivered through the OnAudioEncodeListener.
 */
package com.oblatix.mediarecoder.controller.audio;

import com.oblatix.mediarecoder.audio.OnAudioEncodeListener;
import com.oblatix.mediarecoder.configuration.AudioConfiguration;

public interface IAudioController {
    void start();

    void stop();

    void pause();

    void resume();

    void mute(boolean mute);

    void setAudioBps(int bps);

    void setAudioConfiguration(AudioConfiguration audioConfiguration);

    void setAudioEncodeListener(OnAudioEncodeListener l);

    int getSessionId();

    /** PCM captured by the app, for controllers that do not record themselves. */
    void inputCaptureData(byte[] bytes, int len);

    void setDebugPath(String path);
}
