// Stand-in for the EZVIZ Open SDK (a camera cloud and device, not available here): only the members this app calls.
package com.videogo.errorlayer;

/** The error a player reports with a failure message. */
public class ErrorInfo {
    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", description=" + description + "}";
    }
}
