// Stand-in for the unserved JPush Android SDK (cn.jpush): only the members this app calls. The push service is outside:
// init gives the device a registration id (kept in preferences) and tells the app's JPushMessageReceiver, as the SDK would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {
    private JPushInterface() {}

    /** The stand-in writes no SDK log either way. */
    public static void setDebugMode(boolean on) {}

    /** Registers once consent is given (JCollectionAuth), then reports onRegister and onConnected(true). */
    public static void init(Context context) {
        if (!JCollectionAuth.isAuth()) return;
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        context.sendBroadcast(intent(context, JPushMessageReceiver.TYPE_REGISTER).putExtra(JPushMessageReceiver.EXTRA_MESSAGE, id));
        context.sendBroadcast(intent(context, JPushMessageReceiver.TYPE_CONNECTED).putExtra(JPushMessageReceiver.EXTRA_MESSAGE, true));
    }

    /** The id given at init, or "" before registration. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    private static Intent intent(Context context, String type) {
        return new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, type);
    }
}
