package com.oblatix.mediarecoder.configuration;

/**
 * Camera preview settings. width and height are a size request; the camera picks the nearest
 * size it supports.
 */
public class CameraConfiguration {
    public enum Facing { FRONT, BACK }

    public enum FocusMode { AUTO, TOUCH }

    public enum Orientation { LANDSCAPE, PORTRAIT }

    public int width = 1280;
    public int height = 720;
    public int fps = 15;
    public Facing facing = Facing.FRONT;
    public FocusMode focusMode = FocusMode.AUTO;
    public Orientation orientation = Orientation.PORTRAIT;

    public static CameraConfiguration createDefault() {
        return new CameraConfiguration();
    }
}
