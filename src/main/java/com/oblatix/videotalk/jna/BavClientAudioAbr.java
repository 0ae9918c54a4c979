package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 31: how much of the audio bitrate the network carries, in percent. */
@Structure.FieldOrder({"uBitratePercent"})
public class BavClientAudioAbr extends Structure {
    public int uBitratePercent;

    public BavClientAudioAbr(Pointer p) {
        super(p);
    }
}
