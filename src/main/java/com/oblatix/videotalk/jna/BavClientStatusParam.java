package com.oblatix.videotalk.jna;

import com.sun.jna.Structure;

/** The meeting's current state, returned by value from ez_talk_getStatusParam. */
@Structure.FieldOrder({"iRoomId", "iClientId", "iInRoom"})
public class BavClientStatusParam extends Structure implements Structure.ByValue {
    public int iRoomId;
    public int iClientId;
    public int iInRoom;
}
