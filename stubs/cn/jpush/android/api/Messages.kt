// Stand-in for the unserved JPush Android SDK (cn.jpush): the message classes it hands to JPushMessageReceiver, with the fields this app reads.
package cn.jpush.android.api

import java.io.Serializable

/** A notification shown for a push; notificationExtras is the push's extras as JSON text. */
data class NotificationMessage(
    var msgId: String? = null,
    var notificationId: Int = 0,
    var notificationTitle: String? = null,
    var notificationContent: String? = null,
    var notificationExtras: String? = null,
) : Serializable

/** A pass-through (custom) message, not shown as a notification. */
data class CustomMessage(
    var messageId: String? = null,
    var title: String? = null,
    var message: String? = null,
    var extra: String? = null,
) : Serializable

/** The result of an SDK command. */
data class CmdMessage(var cmd: Int = 0, var errorCode: Int = 0, var msg: String? = null) : Serializable
