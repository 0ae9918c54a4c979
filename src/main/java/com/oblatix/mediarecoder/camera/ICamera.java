/*
 * Holds the state that every camera implementation shares: the ordered camera list, the current
 * camera, the preview texture, the configuration and the lifecycle state. setConfiguration turns
 * the configuration into the touch-mode and back-first flags. openCamera fills the camera list
 * from those flags only when it is empty, so an order changed by reOrderCameraData lasts across
 * close and reopen until reset clears the list.
 */
package com.oblatix.mediarecoder.camera;

import android.graphics.SurfaceTexture;

import com.oblatix.mediarecoder.camera.exception.CameraHardwareException;
import com.oblatix.mediarecoder.camera.exception.CameraNotSupportException;
import com.oblatix.mediarecoder.configuration.CameraConfiguration;

import java.util.List;

public abstract class ICamera {
    /**
     * The order matters, since implementations open the entry at index 0.
     */
    protected List<CameraData> mCameraDataList;
    protected CameraData mCameraData;
    protected SurfaceTexture mTexture;
    protected boolean isTouchMode = false;
    protected boolean isBackFirst;
    protected CameraConfiguration mConfiguration = CameraConfiguration.createDefault();
    protected CameraHolder.PreviewCallback mPreviewCb;
    protected CameraHolder.State mState = CameraHolder.State.INIT;

    public abstract List<CameraData> getAllCamerasData(boolean isBackFirst);
    public abstract void setPreviewFormat();
    public abstract void setPreviewSize(int cameraWidth, int cameraHeight) throws CameraNotSupportException;
    public abstract void startPreview();
    public abstract void stopPreview();
    public abstract void initCameraParams();
    public abstract void switchFocusMode();
    public abstract void changeFocusMode(boolean isTouchMode);
    public abstract void setFocusPoint(int x, int y);

    public boolean isLandscape() {
        return mConfiguration.orientation != CameraConfiguration.Orientation.PORTRAIT;
    }

    public void reset() {
        mCameraDataList = null;
    }

    /**
     * Needs a current camera and a loaded list. With [back, front] and the back camera open, the
     * front one moves to index 0, giving [front, back]. If every camera has the same facing,
     * nothing changes.
     */
    public void reOrderCameraData() {
        List<CameraData> tmp = mCameraDataList;
        for (CameraData cameraData : tmp) {
            if (cameraData.cameraFacing != mCameraData.cameraFacing) {
                tmp.remove(cameraData);
                tmp.add(0, cameraData);
                // Stopping right after the change keeps the loop from stepping an iterator over a
                // list that was just modified.
                break;
            }
        }
    }

    public CameraData getCameraData() {
        return mCameraData;
    }

    public abstract boolean switchCamera();
    public abstract boolean switchLight();
    public abstract float cameraZoom(boolean isZoomOut);

    public CameraHolder.State getState() {
        return mState;
    }

    public void setPreviewCallback(CameraHolder.PreviewCallback previewCallback) {
        this.mPreviewCb = previewCallback;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        mTexture = surfaceTexture;
    }

    public void openCamera() throws CameraHardwareException, CameraNotSupportException {
        if (mCameraDataList == null || mCameraDataList.size() == 0) {
            mCameraDataList = getAllCamerasData(isBackFirst);
        }
    }

    public void closeCamera() {
        // Subclasses call this first, so the state is INIT before their teardown runs.
        mState = CameraHolder.State.INIT;
    }

    public void release() {
        // The camera list is kept; only reset clears it.
        mTexture = null;
        isTouchMode = false;
        isBackFirst = false;
        mConfiguration = CameraConfiguration.createDefault();
    }

    public final void setConfiguration(CameraConfiguration config) {
        // Any focus mode other than AUTO counts as touch mode, and any facing other than FRONT
        // puts back cameras first.
        isTouchMode = config.focusMode != CameraConfiguration.FocusMode.AUTO;
        isBackFirst = config.facing != CameraConfiguration.Facing.FRONT;
        mConfiguration = config;
    }

    public int getInitOrientation(){
        return 0;
    }
}
