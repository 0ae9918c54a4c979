/*
 * Mutable holder the caller fills before enterMeeting: server hosts and ports, room and client
 * identifiers, a password and a public key with its version. Unset fields stay null or 0.
 */
package com.oblatix.videotalk.videomeeting;

/** What enterMeeting needs; stsServer and vcServer must be set. */
public class VideoMeetingParam {
    public int iCltType;
    public String appId;
    public String userRoomId;
    public int authType;
    public int roomId;
    public int clientId;
    public String password;
    public String customerId;
    public String stsServer;
    public int stsPort;
    public String vcServer;
    public int vcPort;
    public String extensions;
    public String debugFilePath;
    public int publicKeyVersion;
    public String szPublicKey;
}
