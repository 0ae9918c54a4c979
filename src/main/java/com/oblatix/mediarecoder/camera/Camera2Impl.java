/*
 * Drives one camera through the Camera2 API and shows its frames on the shared SurfaceTexture as a
 * repeating preview. openCamera picks the first entry of the camera list, reads its
 * characteristics, chooses a preview size and focus mode, and then asks the system to open the
 * device. The device callback, the capture-session callback and the preview request then run in
 * that order on a private handler thread. closeCamera waits on the same one-permit lock, tears
 * down the session, device and surface, and stops that thread. switchCamera is close, reorder,
 * open and start preview.
 */
package com.oblatix.mediarecoder.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.oblatix.mediarecoder.camera.exception.CameraHardwareException;
import com.oblatix.mediarecoder.camera.exception.CameraNotSupportException;
import com.oblatix.mediarecoder.configuration.CameraConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The semaphore has one permit: openCamera takes it and only the device callbacks (or a failed open request) give it back, so
 * closeCamera blocks until a pending open has reported opened, disconnected or error.
 */
public class Camera2Impl extends ICamera {
    private static final String TAG = "Camera2Impl";
    private CameraManager mCameraManager;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCameraCaptureSession;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private CameraCharacteristics mCharacteristics;
    private Size mPreviewSize;

    private Surface mPreviewSurface;
    /**
     * One permit; openCamera takes it before asking for the device, and the callbacks or
     * closeCamera's finally block give it back.
     */
    private Semaphore mCameraLock = new Semaphore(1);
    /**
     * -1 means no autofocus mode has been chosen, so the preview request leaves CONTROL_AF_MODE at
     * the template default.
     */
    private int afMode = -1;

    public Camera2Impl(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The device must be stored before createCaptureSession, which returns early while it
            // is null.
            mCameraDevice = camera;
            createCaptureSession();
            mCameraLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // onOpened already returned the permit for a device it stored, so the permit is given
            // back here only for a device that never reached onOpened.
            if (mCameraDevice != camera) {
                mCameraLock.release();
            }
            camera.close();
            mCameraDevice = null;
            mCameraData = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Errors follow the same path as a disconnect, so an open that fails still frees the
            // lock and clears the device and camera data.
            onDisconnected(camera);
        }
    };

    private void createCaptureSession() {
        try {
            // With no texture set yet, no session is made and no preview runs for this open.
            if (mCameraDevice == null || mTexture == null) return;
            Log.d(TAG, "createCaptureSession 1111");
            mPreviewSurface = new Surface(mTexture);
            if (mPreviewSize != null) {
                LogUtil.i(TAG, "setDefaultBufferSize " + mPreviewSize.getWidth());
                // The buffer size is set before the session is created, so the stream is
                // configured at the preview size chosen in setPreviewSize.
                mTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            }
            mCameraDevice.createCaptureSession(Arrays.asList(mPreviewSurface), mSessionStateCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "createCaptureSession " + e.toString());
        }
    }

    private CaptureRequest createPreviewRequest() {
        if (mCameraDevice != null && mPreviewSurface != null) {
            try {
                CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(mPreviewSurface);
                // The first listed range that contains the configured fps is used; for example,
                // with fps 30 and ranges [15,15], [7,30], [30,30], [7,30] is picked. With no
                // match, the template's range stays.
                Range[] ranges = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                if (ranges != null) {
                    for (Range range : ranges) {
                        if (mConfiguration.fps >= (Integer) range.getLower() && mConfiguration.fps <= (Integer) range.getUpper()) {
                            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
                            break;
                        }
                    }
                }
                if (afMode != -1) {
                    builder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
                }
                return builder.build();
            } catch (CameraAccessException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return null;
    }

    private CameraCaptureSession.StateCallback mSessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The session is kept so closeCamera can close it before the device.
            mCameraCaptureSession = session;
            try {
                CaptureRequest captureRequest = createPreviewRequest();
                if (captureRequest != null) {
                    // A null capture callback means no per-frame results are delivered; only the
                    // preview surface receives frames.
                    session.setRepeatingRequest(captureRequest, null, mBackgroundHandler);
                } else {
                    Log.e(TAG, "captureRequest is null");
                }
            } catch (CameraAccessException e) {
                Log.e(TAG, "onConfigured " + e.toString());
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Log.e(TAG, "onConfigureFailed");
        }
    };

    @SuppressLint("MissingPermission")
    @Override
    public void openCamera() throws CameraHardwareException, CameraNotSupportException {
        // The handler thread must exist before the open request, because every device and session
        // callback is posted to it.
        startBackgroundThread();
        super.openCamera();
        // Index 0 is opened, so the list order set by getAllCamerasData and reOrderCameraData
        // decides which camera this is.
        mCameraData = mCameraDataList.get(0);
        Log.d(TAG, "openCamera() called");
        try {
            // Waits up to 2500 ms for a close or an earlier open to give back the permit.
            if (!mCameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            mCharacteristics = mCameraManager.getCameraCharacteristics(mCameraData.cameraID);
            // Characteristics must be loaded first, because initCameraParams and the focus helpers
            // read them.
            initCameraParams();
            // This returns at once; the device arrives later in onOpened on the background thread.
            mCameraManager.openCamera(mCameraData.cameraID, mStateCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Cannot access the camera." + e.toString());
            // No device callback will come after this failure, so the permit is returned here; the
            // interrupted path never got the permit and returns nothing.
            mCameraLock.release();
            mCameraData = null;
            throw new CameraHardwareException(e);
        } catch (InterruptedException e) {
            Log.d(TAG, "openCamera() called 111");
            mCameraData = null;
            throw new CameraHardwareException(e);
        }
        Log.d(TAG, "openCamera() called 222");
        // The state becomes OPENED while the device may still be opening.
        mState = CameraHolder.State.OPENED;
        Log.d(TAG, "openCamera() called 333");
    }

    @Override
    public void closeCamera() {
        Log.d(TAG, "closeCamera() called");
        super.closeCamera();
        try {
            // Blocks until a pending open has been answered by a device callback, so the device is
            // not opened after being closed.
            mCameraLock.acquire();
            if (null != mCameraCaptureSession) {
                // The session is closed before the device it was created from.
                mCameraCaptureSession.close();
                mCameraCaptureSession = null;
            }
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (null != mPreviewSurface) {
                mPreviewSurface.release();
                mPreviewSurface = null;
            }
            mCharacteristics = null;
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            mCameraLock.release();
        }
        // The thread is stopped only after the closes are requested; quitSafely lets already
        // queued callbacks run first.
        stopBackgroundThread();
    }

    @Override
    public void startPreview() {
        // Only the state changes here; frames begin when onConfigured sets the repeating request.
        mState = CameraHolder.State.PREVIEW;
    }

    @Override
    public void stopPreview() {
        mState = CameraHolder.State.OPENED;
    }

    @Override
    public void setPreviewFormat() {
    }

    @Override
    public void initCameraParams() {
        // Preview size is always requested as long side by short side
        int width = Math.max(mConfiguration.height, mConfiguration.width);
        int height = Math.min(mConfiguration.height, mConfiguration.width);
        setPreviewFormat();
        setPreviewSize(width, height);
        mCameraData.hasLight = mCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        setFocusMode();
    }

    @Override
    public void setPreviewSize(int width, int height) {
        StreamConfigurationMap configurationMap = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] previewSizes = configurationMap.getOutputSizes(SurfaceTexture.class);
        Size[] sizes = previewSizes;
        List<Size> largerSizes = new ArrayList<>();
        List<Size> smallerSizes = new ArrayList<>();
        for (Size optionSize : sizes) {
            // Cross-multiplying tests for the same aspect ratio without floating point: for
            // 1280x720, 1920x1080 gives 1920*720 = 1080*1280 = 1382400, so it matches.
            if (optionSize.getWidth() * height == optionSize.getHeight() * width) {
                if (optionSize.getWidth() >= width && optionSize.getHeight() >= height) {
                    largerSizes.add(optionSize);
                } else {
                    smallerSizes.add(optionSize);
                }
            }
        }
        // Prefers the smallest matching size that covers the request in both dimensions, then the
        // largest smaller match, and finally the first listed size whatever its ratio.
        if (largerSizes.size() > 0) {
            mPreviewSize = Collections.min(largerSizes, new CompareSizesByArea());
        } else if (smallerSizes.size() > 0) {
            mPreviewSize = Collections.max(smallerSizes, new CompareSizesByArea());
        } else {
            mPreviewSize = sizes[0];
        }
        // The chosen size is published through CameraData so other code sees the real preview
        // dimensions.
        mCameraData.cameraWidth = mPreviewSize.getWidth();
        mCameraData.cameraHeight = mPreviewSize.getHeight();

        LogUtil.i(TAG, "initSize set width = " + mCameraData.cameraWidth);
        LogUtil.i(TAG, "initSize set height = " + mCameraData.cameraHeight);
    }

    private void setFocusMode() {
        int maxAfRegions = mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        // Touch focus counts as supported when the device allows at least one autofocus region.
        mCameraData.supportTouchFocus = maxAfRegions > 0;
        if (!mCameraData.supportTouchFocus) {
            setAutoFocusMode();
        } else if (isTouchMode) {
            // This branch leaves afMode as it was, which is -1 on a first open, so the request
            // keeps the template's focus mode.
            mCameraData.touchFocusMode = true;
        } else {
            mCameraData.touchFocusMode = false;
            setAutoFocusMode();
        }
    }

    private void setAutoFocusMode() {
        afMode = -1;
        int[] modes = mCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        for (int mode : modes) {
            // Continuous-picture focus is preferred; otherwise the first mode the device lists is
            // used.
            if (mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                afMode = mode;
                break;
            }
        }
        if (afMode == -1) {
            afMode = modes[0];
        }
    }

    @Override
    public void switchFocusMode() {

    }

    @Override
    public void changeFocusMode(boolean isTouchMode) {

    }

    @Override
    public void setFocusPoint(int x, int y) {

    }

    @Override
    public boolean switchCamera() {
        // Switching is only allowed during preview.
        if (mState != CameraHolder.State.PREVIEW) {
            return false;
        }
        try {
            closeCamera();
            // Moves a camera with the other facing to index 0, so openCamera picks it.
            reOrderCameraData();
            openCamera();
            startPreview();
            return true;
        } catch (Exception e) {
            // On failure the error is reported with code 20201 and the order is swapped back to
            // reopen the previous camera; the method still returns false.
            EZMediaRecorder.collectCaptureAndEncodeError(20201);
            reOrderCameraData();
            try {
                openCamera();
                startPreview();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean switchLight() {
        return false;
    }

    @Override
    public float cameraZoom(boolean isZoomOut) {
        return 0;
    }

    @Override
    public List<CameraData> getAllCamerasData(boolean isBackFirst) {
        List<CameraData> list = new ArrayList();
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    continue;
                }
                // Front cameras are tagged with facing 1, back cameras with facing 2
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    CameraData cameraData = new CameraData(id, 1);
                    if (isBackFirst) {
                        list.add(cameraData);
                    } else {
                        list.add(0, cameraData);
                    }
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    CameraData cameraData = new CameraData(id, 2);
                    if (isBackFirst) {
                        list.add(0, cameraData);
                    } else {
                        list.add(cameraData);
                    }
                }
            }
        } catch (CameraAccessException e) {
            // An access error returns the cameras gathered so far.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean isLandscape() {
        // Always false here, ignoring the configured orientation that the base class checks.
        return false;
    }

    private void setOrientation(boolean isLandscape) {
        if (mCameraData == null) {
            return;
        }
        int landscape = mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // In landscape the value is the sensor orientation minus 90; for example, a sensor at 90
        // gives 0.
        int orientation = isLandscape ? landscape - 90 : landscape;
        mCameraData.orientation = orientation;
    }

    private void startBackgroundThread() {
        // Only one handler thread is made; later calls reuse it until stopBackgroundThread clears
        // it.
        if (mBackgroundThread == null) {
            mBackgroundThread = new HandlerThread("Camera2Background");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            try {
                // join waits for the queued callbacks to finish before the handler is dropped.
                mBackgroundThread.join();
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getInitOrientation() {
        // Portrait maps to 0 and every other orientation to 90.
        return mConfiguration.orientation == CameraConfiguration.Orientation.PORTRAIT ? 0 : 90;
    }
}
