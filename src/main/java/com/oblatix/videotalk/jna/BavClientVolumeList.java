package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 23: the volumes of the loudest clients; m_uClientNum entries are filled. */
@Structure.FieldOrder({"m_uClientId", "m_sVolume", "m_uClientNum", "m_uTotal"})
public class BavClientVolumeList extends Structure {
    public int[] m_uClientId = new int[16];
    public int[] m_sVolume = new int[16];
    public int m_uClientNum;
    public int m_uTotal;

    public BavClientVolumeList(Pointer p) {
        super(p);
    }
}
