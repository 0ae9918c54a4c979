package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 26: what is received of one of a client's video streams. */
@Structure.FieldOrder({"clientId", "streamType", "receivedBitrate", "receivedFrameRate"})
public class BavClientSBavRemoteVideoStats extends Structure {
    public int clientId;
    public int streamType;
    public int receivedBitrate;
    public int receivedFrameRate;

    public BavClientSBavRemoteVideoStats(Pointer p) {
        super(p);
    }
}
