/*
 * Maps event 29's native structure: two ints followed by an inline byte array.
 */
package com.oblatix.videotalk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Event 29: a custom message from a client. */
@Structure.FieldOrder({"uClientId", "uMsgSize", "szMsg"})
public class BavClientSBavCustomMsg extends Structure {
    public int uClientId;
    public int uMsgSize;
    // The array's length, 1024, fixes the inline size JNA maps after the two ints.
    public byte[] szMsg = new byte[1024];

    public BavClientSBavCustomMsg(Pointer p) {
        super(p);
    }
}
