/*
 * Maps event 24's native structure onto three ints in declared order, read from a library-supplied
 * pointer.
 */
package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 24: what one local video stream sends. */
@Structure.FieldOrder({"streamType", "sentBitrate", "sentFrameRate"})
public class BavClientSBavLocalVideoStats extends Structure {
    public int streamType;
    public int sentBitrate;
    public int sentFrameRate;

    public BavClientSBavLocalVideoStats(Pointer p) {
        super(p);
    }
}
