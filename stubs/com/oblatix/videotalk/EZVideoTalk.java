// Stand-in for the JNI entry of the native meeting library (libezvideotalk), used where the .so is
// missing: reports this stand-in as the SDK version.
package com.oblatix.videotalk;

public class EZVideoTalk {
    public static String getSdkVersionInfo() {
        return "ezvideotalk stand-in 1.0";
    }
}
