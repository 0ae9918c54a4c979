// Stand-in for the JNI calls of the native meeting library (libezvideotalk), used where the .so is
// missing: answers from the room state NativeMeetingHost keeps.
package com.oblatix.videotalk;

import android.view.Surface;

public class NativeAPI {

    /** Remote pictures go to the surface; here there are no remote clients, so it is only accepted. */
    public static int setDisplay(long handle, Surface surface, int clientId, int streamType) {
        return NativeMeetingHost.MEETINGS.containsKey(handle) ? 0 : -1;
    }

    public static int setDisplayEx(long handle, Surface surface, int clientId, int streamType) {
        return setDisplay(handle, surface, clientId, streamType);
    }

    /** Sent to the room: possible only while in one. */
    public static int sendCustomMsg(long handle, byte[] data, int length) {
        return NativeMeetingHost.inRoom(handle) && length <= 1024 ? 0 : -1;
    }
}
