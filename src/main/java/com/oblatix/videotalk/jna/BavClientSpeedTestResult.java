package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 28: the result of the speed test before a call, in kbit/s and ms. */
@Structure.FieldOrder({"m_uUpBandwidth", "m_uDownBandwidth", "m_uRtt"})
public class BavClientSpeedTestResult extends Structure {
    public int m_uUpBandwidth;
    public int m_uDownBandwidth;
    public int m_uRtt;

    public BavClientSpeedTestResult(Pointer p) {
        super(p);
    }
}
