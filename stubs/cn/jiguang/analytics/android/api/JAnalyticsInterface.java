// Stand-in for the unserved JAnalytics Android SDK (cn.jiguang): only the members this app calls. The analytics service is outside, so nothing is reported.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public final class JAnalyticsInterface {
    private JAnalyticsInterface() {}

    /** The stand-in writes no SDK log either way. */
    public static void setDebugMode(boolean on) {}

    public static void init(Context context) {}
}
