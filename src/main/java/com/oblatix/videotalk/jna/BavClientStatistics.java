package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 20: the connection's totals, in kbit/s and ms. */
@Structure.FieldOrder({"m_uSendBitrate", "m_uRecvBitrate", "m_uRtt"})
public class BavClientStatistics extends Structure {
    public int m_uSendBitrate;
    public int m_uRecvBitrate;
    public int m_uRtt;

    public BavClientStatistics(Pointer p) {
        super(p);
    }
}
