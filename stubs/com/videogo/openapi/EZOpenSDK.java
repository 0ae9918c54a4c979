// Stand-in for the EZVIZ Open SDK (a camera cloud and device, not available here): only the members this app calls.
// The "cloud" answers from memory: every serial is one online camera (channel 1) that supports talk, PTZ and zoom, and
// its SD card holds a 10-minute recording at the start of every hour. Cloud calls need an access token first.
// ptzUnderWay is not an SDK member: it shows what one watching a camera would see it do.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants.EZPTZAction;
import com.videogo.openapi.EZConstants.EZPTZCommand;
import com.videogo.openapi.EZConstants.EZTalkbackCapability;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EZOpenSDK {
    /** The cloud's answer to a call made without a valid access token. */
    static final int ERROR_ACCESS_TOKEN = 110002;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private volatile String accessToken;
    /** The PTZ command each camera carries out, from its START to its STOP. */
    private final Map<String, EZPTZCommand> moving = new ConcurrentHashMap<>();

    /** The stand-in writes no SDK log either way. */
    public static void showSDKLog(boolean show) {}

    /** Streams go nowhere here, so P2P changes nothing. */
    public static void enableP2P(boolean enable) {}

    public static boolean initLib(Application app, String appKey) {
        return true;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void logout() {
        accessToken = null;
    }

    boolean hasAccessToken() {
        return accessToken != null && !accessToken.isEmpty();
    }

    private void checkAccessToken() throws BaseException {
        if (!hasAccessToken()) throw new BaseException("accessToken missing or expired", ERROR_ACCESS_TOKEN);
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        checkAccessToken();
        return new EZDeviceInfo(deviceSerial, "Camera " + deviceSerial,
                Collections.singletonList(new EZCameraInfo(deviceSerial, 1)),
                EZTalkbackCapability.EZTalkbackFullDuplex, true, true);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZPTZCommand command, EZPTZAction action, int speed)
            throws BaseException {
        checkAccessToken();
        if (action == EZPTZAction.EZPTZActionSTART) moving.put(deviceSerial, command); else moving.remove(deviceSerial);
        return true;
    }

    /** The PTZ command the camera is carrying out, or null while it stands still. */
    public EZPTZCommand ptzUnderWay(String deviceSerial) {
        return moving.get(deviceSerial);
    }

    /** The hourly recordings that lie wholly inside [start, end], oldest first. */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar start, Calendar end)
            throws BaseException {
        checkAccessToken();
        List<EZDeviceRecordFile> files = new ArrayList<>();
        Calendar begin = (Calendar) start.clone();
        begin.set(Calendar.MILLISECOND, 0);
        if (begin.get(Calendar.SECOND) != 0 || begin.get(Calendar.MINUTE) != 0 || begin.before(start)) {
            begin.add(Calendar.HOUR_OF_DAY, 1);
        }
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        while (true) {
            Calendar stop = (Calendar) begin.clone();
            stop.add(Calendar.MINUTE, 10);
            if (stop.after(end)) break;
            files.add(new EZDeviceRecordFile((Calendar) begin.clone(), stop));
            begin.add(Calendar.HOUR_OF_DAY, 1);
        }
        return files;
    }
}
