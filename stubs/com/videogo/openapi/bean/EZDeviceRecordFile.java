// Stand-in for the EZVIZ Open SDK (a camera cloud and device, not available here): only the members this app calls.
package com.videogo.openapi.bean;

import java.util.Calendar;

/** A recording on the device's storage, from startTime to stopTime. */
public class EZDeviceRecordFile {
    private final Calendar startTime;
    private final Calendar stopTime;

    public EZDeviceRecordFile(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    /** The start of the recording (same moment as startTime). */
    public Calendar getBegin() {
        return startTime;
    }
}
