// Stand-in for the native media processor of the meeting library (libezvideotalk), used where the
// .so is missing: only tracks whether a room is entered.
package com.oblatix.videotalk;

public class MediaProcessor {
    private static volatile boolean sInRoom;

    public static void onEnterRoom() {
        sInRoom = true;
    }

    public static void onExitRoom() {
        sInRoom = false;
    }
}
