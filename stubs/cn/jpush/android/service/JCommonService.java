// Stand-in for the unserved JPush Android SDK (cn.jpush): the service the app subclasses. The push connection is outside, so it does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
