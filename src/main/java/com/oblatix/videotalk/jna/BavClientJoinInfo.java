package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Events 4 and 9: a client that joined the room or changed. */
@Structure.FieldOrder({"m_uClientId", "m_iCltType"})
public class BavClientJoinInfo extends Structure {
    public int m_uClientId;
    public int m_iCltType;

    public BavClientJoinInfo() {
    }

    public BavClientJoinInfo(Pointer p) {
        super(p);
    }
}
