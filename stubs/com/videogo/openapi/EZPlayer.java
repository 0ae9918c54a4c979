// Stand-in for the EZVIZ Open SDK (a camera cloud and device, not available here): only the members this app calls.
// A player reports each start and stop to its Handler with the SDK's message codes, as the SDK does; a start without an
// access token fails with an ErrorInfo. Playback keeps an OSD clock that runs while playing.
package com.videogo.openapi;

import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlayer {
    static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    static final int MSG_REALPLAY_PLAY_FAIL = 103;
    static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
    static final int MSG_REALPLAY_VOICETALK_FAIL = 114;
    static final int MSG_REALPLAY_VOICETALK_STOP = 115;
    static final int MSG_REALPLAY_STOP_SUCCESS = 133;
    static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
    static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;
    static final int MSG_REMOTEPLAYBACK_STOP_SUCCESS = 221;

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private boolean soundOn;
    private Calendar playbackEnd;
    private long osdMillis;
    /** elapsedRealtime when the OSD clock last started running, or -1 while it stands. */
    private long runningSince = -1;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        surfaceHolder = holder;
        return true;
    }

    private boolean report(int success, int fail) {
        boolean ok = sdk.hasAccessToken();
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(ok ? success : fail,
                    ok ? null : new ErrorInfo(EZOpenSDK.ERROR_ACCESS_TOKEN, "accessToken missing or expired")).sendToTarget();
        }
        return ok;
    }

    private void report(int what) {
        Handler h = handler;
        if (h != null) h.obtainMessage(what).sendToTarget();
    }

    public boolean startRealPlay() {
        return report(MSG_REALPLAY_PLAY_SUCCESS, MSG_REALPLAY_PLAY_FAIL);
    }

    public boolean stopRealPlay() {
        report(MSG_REALPLAY_STOP_SUCCESS);
        return true;
    }

    public boolean startVoiceTalk(boolean isDeviceTalkBack) {
        return report(MSG_REALPLAY_VOICETALK_SUCCESS, MSG_REALPLAY_VOICETALK_FAIL);
    }

    public boolean stopVoiceTalk() {
        report(MSG_REALPLAY_VOICETALK_STOP);
        return true;
    }

    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public boolean closeSound() {
        soundOn = false;
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return startPlayback(file.getStartTime(), file.getStopTime());
    }

    public boolean startPlayback(Calendar start, Calendar end) {
        boolean ok = report(MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, MSG_REMOTEPLAYBACK_PLAY_FAIL);
        if (ok) {
            playbackEnd = end;
            osdMillis = start.getTimeInMillis();
            runningSince = SystemClock.elapsedRealtime();
        }
        return ok;
    }

    public boolean stopPlayback() {
        pausePlayback();
        report(MSG_REMOTEPLAYBACK_STOP_SUCCESS);
        return true;
    }

    public boolean pausePlayback() {
        osdMillis = currentOsdMillis();
        runningSince = -1;
        return true;
    }

    public boolean resumePlayback() {
        if (playbackEnd == null) return false;
        runningSince = SystemClock.elapsedRealtime();
        return true;
    }

    /** As the SDK does, a seek stops the playback and starts it again at the new time, reporting both. */
    public boolean seekPlayback(Calendar time) {
        report(MSG_REMOTEPLAYBACK_STOP_SUCCESS);
        osdMillis = time.getTimeInMillis();
        runningSince = SystemClock.elapsedRealtime();
        report(MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, MSG_REMOTEPLAYBACK_PLAY_FAIL);
        return true;
    }

    private long currentOsdMillis() {
        long millis = osdMillis + (runningSince == -1 ? 0 : SystemClock.elapsedRealtime() - runningSince);
        return playbackEnd == null ? millis : Math.min(millis, playbackEnd.getTimeInMillis());
    }

    /** The time shown in the playing recording, or null before playback starts. */
    public Calendar getOSDTime() {
        if (playbackEnd == null) return null;
        Calendar osd = Calendar.getInstance();
        osd.setTimeInMillis(currentOsdMillis());
        return osd;
    }

    public void release() {
        handler = null;
        surfaceHolder = null;
        runningSince = -1;
    }
}
