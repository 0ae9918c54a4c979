package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Event 2: a command for a local encoder. Info type 0 sets the bitrate in m_struEncode, type 1
 * asks for a key frame.
 */
@Structure.FieldOrder({"m_enInfoType", "m_eStreamType", "m_struEncode"})
public class BavClientSBavCmd extends Structure {
    public int m_enInfoType;
    public int m_eStreamType;
    public EncodeInfo m_struEncode;

    public BavClientSBavCmd(Pointer p) {
        super(p);
    }

    @Structure.FieldOrder({"m_iMaxBitRate"})
    public static class EncodeInfo extends Structure {
        public int m_iMaxBitRate;
    }
}
