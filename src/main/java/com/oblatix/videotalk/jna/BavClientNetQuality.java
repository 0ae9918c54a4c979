/*
 * Maps event 19's native structure onto three ints in declared order, read from memory the library
 * supplied.
 */
package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 19: a client's uplink and downlink quality. */
@Structure.FieldOrder({"m_uClientId", "m_sUpType", "m_sDownType"})
public class BavClientNetQuality extends Structure {
    public int m_uClientId;
    public int m_sUpType;
    public int m_sDownType;

    // JNA's pointer constructor only wraps the memory; fields are filled once read() is called.
    public BavClientNetQuality(Pointer p) {
        super(p);
    }
}
