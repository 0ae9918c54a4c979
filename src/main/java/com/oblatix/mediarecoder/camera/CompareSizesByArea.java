/*
 * Comparator that orders android.util.Size values by area, smallest first.
 */
package com.oblatix.mediarecoder.camera;

import android.util.Size;

import java.util.Comparator;

/** Orders sizes by pixel count. */
public class CompareSizesByArea implements Comparator<Size> {
    @Override
    public int compare(Size lhs, Size rhs) {
        // The products are taken in long so large sizes cannot overflow. signum reduces the
        // difference to -1, 0 or 1.
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
    }
}
