/*
 * Maps event 25's native structure onto two ints in declared order, read from a pointer.
 */
package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 25: what the local audio stream sends. */
@Structure.FieldOrder({"sentBitrate", "sentSampleRate"})
public class BavClientSBavLocalAudioStats extends Structure {
    public int sentBitrate;
    public int sentSampleRate;

    public BavClientSBavLocalAudioStats(Pointer p) {
        super(p);
    }
}
