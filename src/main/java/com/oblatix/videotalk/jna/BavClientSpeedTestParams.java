package com.oblatix.videotalk.jna;

import com.sun.jna.Native;
import com.sun.jna.Structure;

/**
 * What ez_meeting_startSpeedTest needs. The password carries the ticket; it and the public key are
 * left out of toJson, which is only for the log.
 */
@Structure.FieldOrder({"m_szStsAddr", "m_iStsPort", "m_szPassword", "m_expectedUpBandwidth",
        "m_expectedDownBandwidth", "m_testInterval", "m_iPublicKeyVersion", "m_szPublicKey"})
public class BavClientSpeedTestParams extends Structure {
    public byte[] m_szStsAddr = new byte[128];
    public short m_iStsPort;
    public byte[] m_szPassword = new byte[256];
    public int m_expectedUpBandwidth;
    public int m_expectedDownBandwidth;
    public int m_testInterval;
    public int m_iPublicKeyVersion;
    public byte[] m_szPublicKey = new byte[1024];

    public static class ByReference extends BavClientSpeedTestParams implements Structure.ByReference {
    }

    public String toJson() {
        return "{\"sts\":\"" + Native.toString(m_szStsAddr) + ":" + (m_iStsPort & 0xffff)
                + "\",\"expectedUpBandwidth\":" + m_expectedUpBandwidth + ",\"expectedDownBandwidth\":"
                + m_expectedDownBandwidth + ",\"testInterval\":" + m_testInterval
                + ",\"publicKeyVersion\":" + m_iPublicKeyVersion + "}";
    }
}
