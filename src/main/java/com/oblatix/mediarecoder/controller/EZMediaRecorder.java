package com.oblatix.mediarecoder.controller;

/**
 * Collects capture and encode errors from every recorder and passes each code to the one listener
 * set.
 */
public class EZMediaRecorder {

    public interface OnCaptureAndEncodeErrorListener {
        void onError(int code);
    }

    private static volatile OnCaptureAndEncodeErrorListener sListener;

    public static void setOnErrorListener(OnCaptureAndEncodeErrorListener listener) {
        sListener = listener;
    }

    public static void collectCaptureAndEncodeError(int code) {
        OnCaptureAndEncodeErrorListener listener = sListener;
        if (listener != null) {
            listener.onError(code);
        }
    }
}
