package com.oblatix.mediarecoder.video.effect;

/** Colour filters of the local picture; each is blended in by a value from 0 to 1. */
public enum FilterType {
    NONE, GRAY, WARM, COOL
}
