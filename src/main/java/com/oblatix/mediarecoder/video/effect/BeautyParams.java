package com.oblatix.mediarecoder.video.effect;

/** Beauty levels of the local picture, each from 0 (off) to 1. */
public class BeautyParams {
    public float whitenLevel;
    public float ruddyLevel;
}
