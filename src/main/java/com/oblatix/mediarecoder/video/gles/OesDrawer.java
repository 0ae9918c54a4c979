/*
 * Compiles a GLES 2 program when constructed, then draws an external texture as one full-viewport
 * triangle strip, setting the viewport, uniforms and vertex attributes on every draw.
 * Construction, draw and release all need a thread with a current GL context. createOesTexture
 * makes the texture that a SurfaceTexture fills, and draw samples it through that SurfaceTexture's
 * transform matrix.
 */
package com.oblatix.mediarecoder.video.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws an external (camera or screen) texture over the whole viewport, rotated by a multiple of
 * 90 degrees, with optional whitening, ruddiness and a colour filter blended in.
 */
public class OesDrawer {
    /**
     * Vertex shader: uMvp rotates the positions, and uTex maps the texture coordinates through the
     * SurfaceTexture transform.
     */
    private static final String VERTEX = "uniform mat4 uMvp;\nuniform mat4 uTex;\n"
            + "attribute vec4 aPos;\nattribute vec4 aCoord;\nvarying vec2 vCoord;\n"
            + "void main() {\n  gl_Position = uMvp * aPos;\n  vCoord = (uTex * aCoord).xy;\n}\n";
    /**
     * Fragment shader: whitening blends toward 1-(1-c)^2, so at level 1 a channel of 0.5 becomes
     * 0.75. Ruddiness raises red by 15%, capped at 1. Filter 1 is luminance grey, 2 warms and 3
     * cools, and these match the FilterType ordinals. uFilterValue then blends the filtered colour
     * in, where 0 leaves it off and 1 applies it fully.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\nvarying vec2 vCoord;\nuniform samplerExternalOES sTex;\n"
            + "uniform float uWhiten;\nuniform float uRuddy;\nuniform int uFilter;\nuniform float uFilterValue;\n"
            + "void main() {\n  vec3 c = texture2D(sTex, vCoord).rgb;\n"
            + "  c = mix(c, 1.0 - (1.0 - c) * (1.0 - c), uWhiten);\n"
            + "  c.r = mix(c.r, min(c.r * 1.15, 1.0), uRuddy);\n  vec3 f = c;\n"
            + "  if (uFilter == 1) f = vec3(dot(c, vec3(0.299, 0.587, 0.114)));\n"
            + "  else if (uFilter == 2) f = c * vec3(1.1, 1.0, 0.85);\n"
            + "  else if (uFilter == 3) f = c * vec3(0.85, 1.0, 1.1);\n"
            + "  gl_FragColor = vec4(mix(c, clamp(f, 0.0, 1.0), uFilterValue), 1.0);\n}\n";
    /**
     * Four vertices, each stored as x, y, then s, t. They run bottom-left, bottom-right, top-left,
     * top-right, which is the order a triangle strip needs to cover the quad.
     */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    /**
     * glVertexAttribPointer with a client-side array needs a direct buffer in native byte order,
     * at 4 bytes per float.
     */
    private final FloatBuffer mQuad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
    private final float[] mMvp = new float[16];
    private final int mProgram;

    public OesDrawer() {
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(mProgram);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * A SurfaceTexture can only feed a GL_TEXTURE_EXTERNAL_OES target. Linear filtering and edge
     * clamping keep scaled frames smooth and stop wrap-around at the borders.
     */
    public static int createOesTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    public void draw(int texture, float[] texMatrix, int width, int height, int rotation,
                     float whiten, float ruddy, int filter, float filterValue) {
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(mProgram);
        // Builds a rotation about the z axis by minus rotation degrees. For example, rotation 90
        // gives -90, which turns the picture clockwise in GL's y-up clip space.
        Matrix.setRotateM(mMvp, 0, -rotation, 0f, 0f, 1f);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uMvp"), 1, false, mMvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uTex"), 1, false, texMatrix, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "uWhiten"), whiten);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "uRuddy"), ruddy);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uFilter"), filter);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "uFilterValue"), filterValue);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        int pos = GLES20.glGetAttribLocation(mProgram, "aPos");
        int coord = GLES20.glGetAttribLocation(mProgram, "aCoord");
        // Both attributes read the same interleaved buffer with a 16-byte stride. Position 0
        // starts at x and position 2 starts at s.
        mQuad.position(0);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        mQuad.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void release() {
        GLES20.glDeleteProgram(mProgram);
    }
}
