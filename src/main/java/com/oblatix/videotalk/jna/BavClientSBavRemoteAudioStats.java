package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 27: what is received of a client's audio. */
@Structure.FieldOrder({"clientId", "receivedBitrate"})
public class BavClientSBavRemoteAudioStats extends Structure {
    public int clientId;
    public int receivedBitrate;

    public BavClientSBavRemoteAudioStats(Pointer p) {
        super(p);
    }
}
