// Stand-in for the unserved JPush Android SDK (cn.jpush): the receiver base class, dispatching the SDK's broadcasts to the
// callbacks this app overrides. A broadcast has action ACTION, EXTRA_TYPE one of the TYPE_* values and EXTRA_MESSAGE its payload
// (registration id, connected flag, or a CmdMessage / CustomMessage / NotificationMessage).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MESSAGE = "message";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_CONNECTED = "connected";
    public static final String TYPE_COMMAND = "command";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_ARRIVED = "notification_arrived";
    public static final String TYPE_OPENED = "notification_opened";
    public static final String TYPE_DISMISSED = "notification_dismissed";
    public static final String TYPE_MULTI_ACTION = "multi_action";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra(EXTRA_TYPE));
        switch (type) {
            case TYPE_REGISTER: onRegister(context, intent.getStringExtra(EXTRA_MESSAGE)); break;
            case TYPE_CONNECTED: onConnected(context, intent.getBooleanExtra(EXTRA_MESSAGE, false)); break;
            case TYPE_COMMAND: onCommandResult(context, (CmdMessage) intent.getSerializableExtra(EXTRA_MESSAGE)); break;
            case TYPE_MESSAGE: onMessage(context, (CustomMessage) intent.getSerializableExtra(EXTRA_MESSAGE)); break;
            case TYPE_ARRIVED: onNotifyMessageArrived(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE)); break;
            case TYPE_OPENED: onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE)); break;
            case TYPE_DISMISSED: onNotifyMessageDismiss(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE)); break;
            case TYPE_MULTI_ACTION: onMultiActionClicked(context, intent); break;
            default: break;
        }
    }

    /**
     * Only these callbacks exist in this stub, and only through its own broadcasts; the JPush
     * class also has result callbacks such as onAliasOperatorResult and onTagOperatorResult, which
     * nothing here ever calls.
     */
    public void onRegister(Context context, String registrationId) {}

    public void onConnected(Context context, boolean connected) {}

    public void onCommandResult(Context context, CmdMessage cmdMessage) {}

    public void onMessage(Context context, CustomMessage customMessage) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
