/*
 * Plain holder for one camera. The constructor sets only the id and facing; every other field
 * stays 0 or false until the code that opens the camera fills it in.
 */
package com.oblatix.mediarecoder.camera;

/** One camera as enumerated, and what opening it found out. */
public class CameraData {
    /**
     * Facing is stored as these ints, not as CameraConfiguration.Facing.
     */
    public static final int FACING_FRONT = 1;
    public static final int FACING_BACK = 2;

    public String cameraID;
    public int cameraFacing;
    public int cameraWidth;
    public int cameraHeight;
    public boolean hasLight;
    public int orientation;
    public boolean supportTouchFocus;
    public boolean touchFocusMode;

    public CameraData(String id, int facing) {
        cameraID = id;
        cameraFacing = facing;
    }
}
