package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 12: a client turned its video on (1) or off (0). */
@Structure.FieldOrder({"m_uClientId", "m_sAvailable"})
public class BavClientVideoAvailable extends Structure {
    public int m_uClientId;
    public int m_sAvailable;

    public BavClientVideoAvailable(Pointer p) {
        super(p);
    }
}
