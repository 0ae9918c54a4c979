package com.oblatix.mediarecoder.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.oblatix.mediarecoder.camera.exception.CameraHardwareException;
import com.oblatix.mediarecoder.camera.exception.CameraNotSupportException;
import com.oblatix.mediarecoder.configuration.CameraConfiguration;

/**
 * The one camera of the process. The configuration is kept here, so one set before init reaches
 * the camera once it exists.
 */
public class CameraHolder {

    public enum State { INIT, OPENED, PREVIEW }

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private static CameraHolder sHolder;

    private ICamera mCamera;
    private CameraConfiguration mConfiguration = CameraConfiguration.createDefault();

    public static synchronized CameraHolder instance() {
        if (sHolder == null) {
            sHolder = new CameraHolder();
        }
        return sHolder;
    }

    public synchronized void init(Context context) {
        if (mCamera == null) {
            mCamera = new Camera2Impl(context.getApplicationContext());
            mCamera.setConfiguration(mConfiguration);
        }
    }

    public synchronized void setConfiguration(CameraConfiguration configuration) {
        mConfiguration = configuration;
        if (mCamera != null) {
            mCamera.setConfiguration(configuration);
        }
    }

    /**
     * Opens the preferred camera into the texture and starts its preview; returns what was opened.
     */
    public synchronized CameraData openCamera(SurfaceTexture texture) throws CameraHardwareException, CameraNotSupportException {
        mCamera.setSurfaceTexture(texture);
        mCamera.openCamera();
        mCamera.startPreview();
        return mCamera.getCameraData();
    }

    public synchronized boolean switchCamera() {
        return mCamera != null && mCamera.switchCamera();
    }

    public synchronized void releaseCamera() {
        if (mCamera != null && mCamera.getState() != State.INIT) {
            mCamera.closeCamera();
        }
    }

    public synchronized State getState() {
        return mCamera == null ? State.INIT : mCamera.getState();
    }

    /**
     * Makes the next open enumerate the cameras again.
     */
    public synchronized void reset() {
        if (mCamera != null) {
            mCamera.reset();
        }
    }
}
