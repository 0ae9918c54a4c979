package com.oblatix.videotalk.videomeeting;

/** What startSpeedTest needs; stsServer and ticket must be set. Bandwidths in kbit/s, interval in ms. */
public class SpeedTestParam {
    public String stsServer;
    public int stsPort;
    public String ticket;
    public int upBandwidth;
    public int downBandwidth;
    public int testInterval;
    public int publicKeyVersion;
    public String szPublicKey;
}
