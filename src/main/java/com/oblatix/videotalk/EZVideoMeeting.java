package com.oblatix.videotalk;

/** Listeners of the video meeting's local side. */
public interface EZVideoMeeting {

    interface OnCameraDataCallback {
        void onCameraData(byte[] data, int width, int height);
    }

    interface OnDisplayListener {
        void onDisplay(int width, int height);
    }

    interface OnScreenStartListener {
        /** 1 when the room lets this client share its screen. */
        void onScreenShareResult(int result);
    }
}
