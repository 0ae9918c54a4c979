// Stand-in for the unserved JCore Android SDK (cn.jiguang): only the members this app calls. The push service itself is outside.
package cn.jiguang.api.utils;

import android.content.Context;

/** The user's consent to collection; the push stand-in starts only once it is granted. */
public final class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }

    public static boolean isAuth() {
        return auth;
    }
}
