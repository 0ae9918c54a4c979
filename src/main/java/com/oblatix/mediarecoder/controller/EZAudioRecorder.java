/*
 * Wraps an IAudioController and forwards mute, pause, resume, bitrate and listener calls to it,
 * skipping each when the controller is null. setAudioConfig also forwards, but without that null
 * check. start and stop share the isStart flag under the object's monitor, so the controller's
 * start runs once until stop clears the flag again.
 */
package com.oblatix.mediarecoder.controller;

import com.oblatix.mediarecoder.audio.OnAudioEncodeListener;
import com.oblatix.mediarecoder.configuration.AudioConfiguration;
import com.oblatix.mediarecoder.controller.audio.IAudioController;

public class EZAudioRecorder {

    protected IAudioController mAudioController;

    private volatile boolean isStart;

    public EZAudioRecorder(IAudioController audioController) {
        this.mAudioController = audioController;
    }

    public int getSessionId() {
        if (mAudioController == null) {
            // -1 means there is no controller to ask.
            return -1;
        } else {
            return mAudioController.getSessionId();
        }
    }

    public synchronized boolean isStarted() {
        return isStart;
    }

    public void mute(boolean muted) {
        if (mAudioController != null) {
            mAudioController.mute(muted);
        }
    }

    public void pause() {
        if (mAudioController != null) {
            mAudioController.pause();
        }
    }

    public void resume() {
        if (mAudioController != null) {
            mAudioController.resume();
        }
    }

    public void setAudioBps(int bps) {
        if (mAudioController != null) {
            mAudioController.setAudioBps(bps);
        }
    }

    public void setAudioConfig(AudioConfiguration config) {
        mAudioController.setAudioConfiguration(config);
    }

    public void setOnCodecListener(OnAudioEncodeListener l) {
        if (mAudioController != null) {
            mAudioController.setAudioEncodeListener(l);
        }
    }

    /**
     * Returns -1 when already started, otherwise 0. The controller's start runs on a new thread,
     * but join makes the caller wait until it finishes, so on return the controller has completed
     * its start.
     */
    public synchronized int start() {
        if (this.isStart) {
            return -1;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mAudioController.start();
            }
        });
        thread.start();

        try {
            if (thread.isAlive()) {
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Set even if the join was interrupted, so a later start returns -1 until stop is called.
        this.isStart = true;
        return 0;
    }

    public synchronized void stop() {
        // Only a started recorder reaches the controller, so a repeated stop does nothing.
        if (this.isStart) {
            this.isStart = false;

            if (mAudioController != null) {
                mAudioController.stop();
            }
        }
    }
}
