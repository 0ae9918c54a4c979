package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 13: a client started (1) or stopped (0) sharing its screen. */
@Structure.FieldOrder({"m_uClientId", "m_sAvailable"})
public class BavClientShareAvailable extends Structure {
    public int m_uClientId;
    public int m_sAvailable;

    public BavClientShareAvailable(Pointer p) {
        super(p);
    }
}
