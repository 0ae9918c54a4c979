package com.oblatix.mediarecoder.screenrecoder.glec;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.oblatix.mediarecoder.video.gles.EglCore;
import com.oblatix.mediarecoder.video.gles.OesDrawer;

import java.util.concurrent.CountDownLatch;

/**
 * Copies what is drawn into the decode surface to the encoder's input surface at a steady frame
 * rate; a still screen repeats its last frame. start() runs the loop on the calling thread until
 * stop().
 */
public class EGLRender implements SurfaceTexture.OnFrameAvailableListener {

    public interface onFrameCallBack {
        /** Called after each frame is handed to the encoder surface. */
        void onUpdate();
    }

    private final Surface mEncoderSurface;
    private final int mWidth;
    private final int mHeight;
    private final long mFrameIntervalMs;
    private final CountDownLatch mReady = new CountDownLatch(1);
    private final float[] mTexMatrix = new float[16];

    private SurfaceTexture mSurfaceTexture;
    private Surface mDecodeSurface;
    private onFrameCallBack mCallBack;
    private volatile boolean mStopped;
    private volatile boolean mFrameAvailable;

    public EGLRender(Surface surface, int width, int height, int fps) {
        mEncoderSurface = surface;
        mWidth = width;
        mHeight = height;
        mFrameIntervalMs = 1000 / Math.max(fps, 1);
    }

    public void setCallBack(onFrameCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The surface to draw into, sized width x height. Waits until start has created it.
     */
    public Surface getDecodeSurface(int width, int height) {
        try {
            mReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setDefaultBufferSize(width, height);
        }
        return mDecodeSurface;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        mFrameAvailable = true;
    }

    public void start() {
        EglCore egl;
        EGLSurface eglSurface;
        OesDrawer drawer;
        int texture;
        try {
            egl = new EglCore();
            eglSurface = egl.createWindowSurface(mEncoderSurface);
            egl.makeCurrent(eglSurface);
            drawer = new OesDrawer();
            texture = OesDrawer.createOesTexture();
            mSurfaceTexture = new SurfaceTexture(texture);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            mDecodeSurface = new Surface(mSurfaceTexture);
        } finally {
            // A failed setup still lets getDecodeSurface return (null).
            mReady.countDown();
        }
        while (!mStopped) {
            long begin = System.nanoTime();
            if (mFrameAvailable) {
                mFrameAvailable = false;
                mSurfaceTexture.updateTexImage();
            }
            mSurfaceTexture.getTransformMatrix(mTexMatrix);
            drawer.draw(texture, mTexMatrix, mWidth, mHeight, 0, 0f, 0f, 0, 0f);
            egl.swapBuffers(eglSurface, System.nanoTime());
            if (mCallBack != null) {
                mCallBack.onUpdate();
            }
            try {
                Thread.sleep(Math.max(0, mFrameIntervalMs - (System.nanoTime() - begin) / 1000000));
            } catch (InterruptedException e) {
                break;
            }
        }
        drawer.release();
        mDecodeSurface.release();
        mSurfaceTexture.release();
        egl.releaseSurface(eglSurface);
        egl.release();
    }

    public void stop() {
        mStopped = true;
    }
}
