/*
 * Maps two native ints at the given pointer, in FieldOrder sequence: a client id, then its volume.
 */
package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 10: one client's volume. */
@Structure.FieldOrder({"m_uClientId", "m_sVolume"})
public class BavClientVolume extends Structure {
    public int m_uClientId;
    public int m_sVolume;

    public BavClientVolume(Pointer p) {
        super(p);
    }
}
