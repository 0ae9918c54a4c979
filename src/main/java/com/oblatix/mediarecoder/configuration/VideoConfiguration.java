package com.oblatix.mediarecoder.configuration;

/**
 * Encoder settings for one video stream: size in pixels, frame rate, bitrate bounds in bits per
 * second and key frame interval in seconds. Fields stay public because callers swap or override
 * them after build.
 */
public class VideoConfiguration {
    public static final String DEFAULT_MIME = "video/avc";

    public int width = 720;
    public int height = 1280;
    public int fps = 15;
    /** Lowest bitrate the stream may be lowered to. */
    public int minBps = 400 * 1024;
    /** Starting and highest bitrate. */
    public int bps = 1200 * 1024;
    public int ifi = 2;
    public String mime = DEFAULT_MIME;
    /** True lets preview callbacks carry encoded frames; false keeps them raw. */
    public boolean codecOnPreview = true;

    public static class Builder {
        private final VideoConfiguration mConfiguration = new VideoConfiguration();

        public Builder setSize(int width, int height) {
            mConfiguration.width = width;
            mConfiguration.height = height;
            return this;
        }

        public Builder setBps(int minBps, int maxBps) {
            mConfiguration.minBps = minBps;
            mConfiguration.bps = maxBps;
            return this;
        }

        public Builder setIfi(int ifi) {
            mConfiguration.ifi = ifi;
            return this;
        }

        public Builder setCodecOnPreview(boolean codecOnPreview) {
            mConfiguration.codecOnPreview = codecOnPreview;
            return this;
        }

        public VideoConfiguration build() {
            return mConfiguration;
        }
    }
}
