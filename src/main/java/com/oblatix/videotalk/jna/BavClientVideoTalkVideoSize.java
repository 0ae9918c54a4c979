package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 1003: the size of a client's first displayed frame. */
@Structure.FieldOrder({"width", "height"})
public class BavClientVideoTalkVideoSize extends Structure {
    public int width;
    public int height;

    public BavClientVideoTalkVideoSize(Pointer p) {
        super(p);
    }
}
