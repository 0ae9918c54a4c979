package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 17: the answer to a request to share the screen; 1 allows it. */
@Structure.FieldOrder({"m_sResult"})
public class BavClientScreenShare extends Structure {
    public int m_sResult;

    public BavClientScreenShare() {
    }

    public BavClientScreenShare(Pointer p) {
        super(p);
    }
}
