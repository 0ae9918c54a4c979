package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * 通知助手工具类
 * 提供通用的通知功能
 */
object NotificationHelper {
    /**
     * 创建通知构建器
     * @param context 上下文
     * @param icon 通知图标资源 ID
     * @param title 通知标题
     * @param channelId 通知渠道 ID
     * @return 通知构建器
     */
    @JvmStatic
    fun createBuilder(
        context: Context,
        icon: Int,
        title: String,
        channelId: String
    ): NotificationCompat.Builder {
        // setOnlyAlertOnce keeps updates reposted under the same id silent after the first; on API
        // 26+ sound comes from the channel, not setSound.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setWhen(System.currentTimeMillis())
            .setSound(null)
            .setOnlyAlertOnce(true)
            .setOngoing(false)
    }

    /**
     * 获取通知管理器（处理 Android 8+ 通知通道）
     * @param context 上下文
     * @param channelId 通知渠道 ID
     * @param channelName 通知渠道名称
     * @return 通知管理器
     */
    @JvmStatic
    fun getManager(
        context: Context,
        channelId: String,
        channelName: String
    ): NotificationManager {
        // The channel is created on every call; re-creating an existing ID only updates its name,
        // and importance and vibration stay as first created.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IS_ATLEAST_O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets the notification appear as a heads-up.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val createChannel = NotificationChannel(channelId, channelName, importance)
            // 设置提示灯
            createChannel.enableLights(true)
            // 显示角标
            createChannel.setShowBadge(true)
            // 是否支持震动
            createChannel.enableVibration(true)
            // 震动模式
            createChannel.vibrationPattern = longArrayOf(1000, 500, 2000)
            manager.createNotificationChannel(createChannel)
        }
        return manager
    }

    /**
     * 发送简单通知（自动取消）
     * @param context 上下文
     * @param icon 通知图标资源 ID
     * @param title 通知标题
     * @param id 通知 ID
     * @param channelId 通知渠道 ID
     * @param channelName 通知渠道名称
     */
    @JvmStatic
    fun notifyAutoCancel(
        context: Context,
        icon: Int,
        title: String,
        id: Int,
        channelId: String,
        channelName: String
    ) {
        val manager = getManager(context, channelId, channelName)
        val builder = createBuilder(context, icon, title, channelId)
            .setAutoCancel(true)
        // Posting with an id already shown replaces that notification instead of adding another.
        manager.notify(id, builder.build())
    }

    /**
     * 发送不自动取消的通知
     * @param context 上下文
     * @param icon 通知图标资源 ID
     * @param title 通知标题
     * @param id 通知 ID
     * @param channelId 通知渠道 ID
     * @param channelName 通知渠道名称
     */
    @JvmStatic
    fun notifyPersistent(
        context: Context,
        icon: Int,
        title: String,
        id: Int,
        channelId: String,
        channelName: String
    ) {
        val manager = getManager(context, channelId, channelName)
        val builder = createBuilder(context, icon, title, channelId)
            .setAutoCancel(false)
        manager.notify(id, builder.build())
    }

    /**
     * 发送进度通知
     * @param context 上下文
     * @param icon 通知图标资源 ID
     * @param title 通知标题
     * @param progress 进度值（0-100）
     * @param id 通知 ID
     * @param channelId 通知渠道 ID
     * @param channelName 通知渠道名称
     */
    @JvmStatic
    fun notifyProgress(
        context: Context,
        icon: Int,
        title: String,
        progress: Int,
        id: Int,
        channelId: String,
        channelName: String
    ) {
        val manager = getManager(context, channelId, channelName)
        val builder = createBuilder(context, icon, title, channelId)
            .setAutoCancel(false)
            .setProgress(100, progress, false)
        manager.notify(id, builder.build())
    }

    /**
     * 发送带意图的通知
     * @param context 上下文
     * @param icon 通知图标资源 ID
     * @param title 通知标题
     * @param pendingIntent 点击通知后的意图
     * @param id 通知 ID
     * @param channelId 通知渠道 ID
     * @param channelName 通知渠道名称
     */
    @JvmStatic
    fun notifyWithIntent(
        context: Context,
        icon: Int,
        title: String,
        pendingIntent: PendingIntent,
        id: Int,
        channelId: String,
        channelName: String
    ) {
        val manager = getManager(context, channelId, channelName)
        val builder = createBuilder(context, icon, title, channelId)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notification = builder.build()
        // Same flag that setAutoCancel(true) sets, so a tap dismisses the notification after the
        // intent fires.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        manager.notify(id, notification)
    }
}
