package com.oblatix.mediarecoder.video.gles;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/**
 * An EGL display and GLES 2 context whose config can render into encoder surfaces. Use it only on
 * the thread that made it.
 */
public class EglCore {
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final EGLDisplay mDisplay;
    private final EGLConfig mConfig;
    private final EGLContext mContext;

    public EglCore() {
        mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(mDisplay, version, 0, version, 1);
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(mDisplay, attribs, 0, configs, 0, 1, count, 0);
        mConfig = configs[0];
        mContext = EGL14.eglCreateContext(mDisplay, mConfig, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
    }

    public EGLSurface createWindowSurface(Object surface) {
        return EGL14.eglCreateWindowSurface(mDisplay, mConfig, surface, new int[]{EGL14.EGL_NONE}, 0);
    }

    /** A 1x1 surface, to make the context current while no window surface exists. */
    public EGLSurface createPbufferSurface() {
        return EGL14.eglCreatePbufferSurface(mDisplay, mConfig, new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
    }

    public void makeCurrent(EGLSurface surface) {
        EGL14.eglMakeCurrent(mDisplay, surface, surface, mContext);
    }

    /** Width and height of a surface, as EGL sees it. */
    public int[] querySize(EGLSurface surface) {
        int[] size = new int[2];
        EGL14.eglQuerySurface(mDisplay, surface, EGL14.EGL_WIDTH, size, 0);
        EGL14.eglQuerySurface(mDisplay, surface, EGL14.EGL_HEIGHT, size, 1);
        return size;
    }

    /** Stamps the frame (an encoder reads the time) and shows it. */
    public void swapBuffers(EGLSurface surface, long timeNs) {
        EGLExt.eglPresentationTimeANDROID(mDisplay, surface, timeNs);
        EGL14.eglSwapBuffers(mDisplay, surface);
    }

    public void releaseSurface(EGLSurface surface) {
        EGL14.eglDestroySurface(mDisplay, surface);
    }

    public void release() {
        EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(mDisplay, mContext);
        EGL14.eglReleaseThread();
        EGL14.eglTerminate(mDisplay);
    }
}
