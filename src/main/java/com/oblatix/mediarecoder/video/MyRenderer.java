package com.oblatix.mediarecoder.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.oblatix.mediarecoder.camera.CameraData;
import com.oblatix.mediarecoder.camera.CameraHolder;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.oblatix.mediarecoder.video.effect.BeautyParams;
import com.oblatix.mediarecoder.video.effect.FilterType;
import com.oblatix.mediarecoder.video.gles.EglCore;
import com.oblatix.mediarecoder.video.gles.OesDrawer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Renders the camera on its own GL thread into every output: the local preview surfaces (by index)
 * and the encoder surfaces of the camera recorders, with beauty and filter applied. A camera that
 * cannot be opened is reported as error 20101.
 */
public class MyRenderer implements SurfaceTexture.OnFrameAvailableListener {

    public interface LocalFirstFrameListener {
        void onLocalFirstFrameDisplayed(int w, int h);
    }

    private static final String TAG = "MyRenderer";

    /** The picture turns with the device (setOrientation). */
    public static final int SENSOR_MODE_FOLLOW = 0;
    /** The picture keeps its orientation. */
    public static final int SENSOR_MODE_FIXED = 1;

    private final Context mContext;
    private final Handler mGlHandler;
    private final Map<Object, EGLSurface> mOutputs = new LinkedHashMap<>();
    private final float[] mTexMatrix = new float[16];

    private EglCore mEgl;
    private EGLSurface mPbuffer;
    private OesDrawer mDrawer;
    private int mTexture;
    private SurfaceTexture mCameraTexture;
    private CameraData mCameraData;
    private boolean mWaitFirstFrame;

    private volatile int mOrientation;
    private volatile int mSensorMode = SENSOR_MODE_FOLLOW;
    private volatile BeautyParams mBeautyParams = new BeautyParams();
    private volatile FilterType mFilterType = FilterType.NONE;
    private volatile float mFilterValue;
    private volatile LocalFirstFrameListener mLocalFirstFrameListener;

    public MyRenderer(Context context) {
        mContext = context;
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        mGlHandler = new Handler(thread.getLooper());
    }

    public void setLocalFirstFrameListener(LocalFirstFrameListener listener) {
        mLocalFirstFrameListener = listener;
    }

    /** The display rotation in degrees: 0, 90, 180 or 270. */
    public void setOrientation(int rotation) {
        mOrientation = rotation;
    }

    /** Returns 0, or -1 for a mode other than SENSOR_MODE_FOLLOW and SENSOR_MODE_FIXED. */
    public int setSensorMode(int mode) {
        if (mode != SENSOR_MODE_FOLLOW && mode != SENSOR_MODE_FIXED) {
            return -1;
        }
        mSensorMode = mode;
        return 0;
    }

    public void setBeautyParam(BeautyParams beautyParams) {
        mBeautyParams = beautyParams;
    }

    public void setFilter(FilterType filterType, float value) {
        mFilterType = filterType;
        mFilterValue = value;
    }

    /** Shows the camera in a preview surface at index; null removes the one there. */
    public void setPreviewSurface(Surface surface, int index) {
        setOutput(index, surface);
    }

    /** Adds, replaces or (surface null) removes an output; returns once the GL thread has done it. */
    public void setOutput(final Object key, final Surface surface) {
        runOnGl(new Runnable() {
            @Override
            public void run() {
                EGLSurface old = mOutputs.remove(key);
                if (old != null) {
                    mEgl.makeCurrent(mPbuffer);
                    mEgl.releaseSurface(old);
                }
                if (surface != null) {
                    mOutputs.put(key, mEgl.createWindowSurface(surface));
                }
            }
        });
    }

    public void startCamera() {
        runOnGl(new Runnable() {
            @Override
            public void run() {
                CameraHolder holder = CameraHolder.instance();
                holder.init(mContext);
                try {
                    mCameraData = holder.openCamera(mCameraTexture);
                    mWaitFirstFrame = true;
                } catch (Exception e) {
                    LogUtil.e(TAG, "open camera failed " + e);
                    holder.releaseCamera();
                    EZMediaRecorder.collectCaptureAndEncodeError(20101);
                }
            }
        });
    }

    public void stopCamera() {
        runOnGl(new Runnable() {
            @Override
            public void run() {
                CameraHolder.instance().releaseCamera();
                mCameraData = null;
            }
        });
    }

    /** Frees the outputs, the camera texture and EGL, then ends the GL thread; later calls do nothing. */
    public void release() {
        runOnGl(new Runnable() {
            @Override
            public void run() {
                for (EGLSurface surface : mOutputs.values()) {
                    mEgl.releaseSurface(surface);
                }
                mOutputs.clear();
                mCameraTexture.release();
                mDrawer.release();
                mEgl.releaseSurface(mPbuffer);
                mEgl.release();
                mGlHandler.getLooper().quit();
            }
        });
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The texture was made on the GL thread, so this runs there.
        mEgl.makeCurrent(mPbuffer);
        mCameraTexture.updateTexImage();
        mCameraTexture.getTransformMatrix(mTexMatrix);
        int rotation = mSensorMode == SENSOR_MODE_FOLLOW ? mOrientation : 0;
        BeautyParams beauty = mBeautyParams;
        float whiten = beauty == null ? 0f : beauty.whitenLevel;
        float ruddy = beauty == null ? 0f : beauty.ruddyLevel;
        for (EGLSurface surface : mOutputs.values()) {
            mEgl.makeCurrent(surface);
            int[] size = mEgl.querySize(surface);
            mDrawer.draw(mTexture, mTexMatrix, size[0], size[1], rotation, whiten, ruddy,
                    mFilterType.ordinal(), mFilterValue);
            mEgl.swapBuffers(surface, mCameraTexture.getTimestamp());
        }
        LocalFirstFrameListener listener = mLocalFirstFrameListener;
        if (mWaitFirstFrame && mCameraData != null && listener != null) {
            mWaitFirstFrame = false;
            listener.onLocalFirstFrameDisplayed(mCameraData.cameraWidth, mCameraData.cameraHeight);
        }
    }

    /**
     * Runs the task on the GL thread, setting up EGL and the camera texture first, and waits for it;
     * once released, the thread has ended and the task is dropped.
     */
    private void runOnGl(final Runnable task) {
        final CountDownLatch done = new CountDownLatch(1);
        boolean posted = mGlHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mEgl == null) {
                    mEgl = new EglCore();
                    mPbuffer = mEgl.createPbufferSurface();
                    mEgl.makeCurrent(mPbuffer);
                    mDrawer = new OesDrawer();
                    mTexture = OesDrawer.createOesTexture();
                    mCameraTexture = new SurfaceTexture(mTexture);
                    mCameraTexture.setOnFrameAvailableListener(MyRenderer.this);
                }
                try {
                    task.run();
                } finally {
                    done.countDown();
                }
            }
        });
        if (!posted) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
