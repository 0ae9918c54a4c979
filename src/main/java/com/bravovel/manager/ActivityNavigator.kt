/*
 * Builds explicit intents for the app's screens and starts them, each method packing its arguments
 * into extras under string keys that the target activity must read back with exactly the same
 * names. Most methods call Context.startActivity directly. The QR scan and language screens go
 * through a caller-supplied ActivityResultLauncher, so the caller receives their result. A few
 * entry points set task flags (new task, clear top, reset task) so they can start from a
 * non-activity context or trim the back stack. The object keeps no state, and each method is
 * JvmStatic so Java callers need no INSTANCE reference.
 */
package com.bravovel.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.bravovel.entity.AdminItem
import com.bravovel.entity.CategoryModel
import com.bravovel.entity.ControlStatusItem
import com.bravovel.entity.IShowStatus
import com.bravovel.network.NetworkManager
import com.bravovel.push.PushHandlerActivity
import com.bravovel.ui.activity.AdminAccountManageActivity
import com.bravovel.ui.activity.AdminSetActivity
import com.bravovel.ui.activity.AutoTriggerSetActivity
import com.bravovel.ui.activity.CameraActivity
import com.bravovel.ui.activity.CameraListActivity
import com.bravovel.ui.activity.DeviceBasicParamsActivity
import com.bravovel.ui.activity.DeviceDetailActivity
import com.bravovel.ui.activity.FullWebActivity
import com.bravovel.ui.activity.HistoryDataActivity
import com.bravovel.ui.activity.LoginActivity
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.ModifyNickActivity
import com.bravovel.ui.activity.MonitorAlarmActivity
import com.bravovel.ui.activity.NavigationOrderActivity
import com.bravovel.ui.activity.ScanQRCodeActivity
import com.bravovel.ui.activity.SetPwdActivity
import com.bravovel.ui.activity.ShowStatusManageActivity
import com.bravovel.ui.activity.SplashActivity
import com.bravovel.ui.activity.SysLangActivity
import com.bravovel.ui.activity.SysMsgActivity
import com.bravovel.ui.activity.WebActivity
import com.bravovel.ui.activity.WeeklyListActivity
import statics.StaticsManager

object ActivityNavigator {
    @JvmStatic
    fun openSysMessages(context: Context) {
        val intent = Intent(context, SysMsgActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openWebPage(context: Context, title: String, url: String) {
        val intent = Intent(context, WebActivity::class.java)
        // The title and URL travel under extra_title and extra_url. An empty title is passed on
        // unchanged, which is what openWeeklyReport sends.
        intent.putExtras(Bundle().apply {
            putString("extra_title", title)
            putString("extra_url", url)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openWeeklyList(context: Context) {
        val intent = Intent(context, WeeklyListActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Delegates to openWebPage with an empty title. The URL comes from
     * NetworkManager.buildUrlWithParams, given the StaticsManager weekly-report address and a map
     * of both ids as strings; for example, ids 12 and 34 become the entries weeklyReportId to "12"
     * and orderId to "34".
     */
    @JvmStatic
    fun openWeeklyReport(context: Context, weeklyReportId: Int, orderId: Int) =
        openWebPage(
            context, "", NetworkManager.buildUrlWithParams(
                StaticsManager.Statics_WeeklyNewsReports,
                mapOf(
                    Pair("weeklyReportId", weeklyReportId.toString()),
                    Pair("orderId", orderId.toString()),
                )
            )
        )

    /** Relaunches the activity's own intent without a transition animation. */
    @JvmStatic
    fun restartActivity(context: Activity) {
        // Reuses the activity's own intent, so its original extras come back with the new launch.
        // addFlags ORs the new flags into any flags that intent already carried.
        val intent = context.intent
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
        // Passing 0 for both animation resources asks for no enter or exit transition.
        context.overridePendingTransition(0, 0)
        // This method does not call finish, so the restart depends on the flags added above.
        context.startActivity(intent)
    }

    @JvmStatic
    fun openAdminAccountManage(context: Context) {
        val intent = Intent(context, AdminAccountManageActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openAdminSetCreate(context: Context, projectName: String, adminItem: AdminItem) {
        val intent = Intent(context, AdminSetActivity::class.java)
        intent.putExtras(Bundle().apply {
            putString("extra_project_name", projectName)
            // extra_type picks the AdminSetActivity mode: this method sends 1 and openAdminSetEdit
            // sends 2. Apart from that value, both send the same project name and AdminItem
            // parcel.
            putInt("extra_type", 1)
            putParcelable("extra_obj", adminItem)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openAdminSetEdit(context: Context, projectName: String, adminItem: AdminItem) {
        val intent = Intent(context, AdminSetActivity::class.java)
        intent.putExtras(Bundle().apply {
            putString("extra_project_name", projectName)
            putInt("extra_type", 2)
            putParcelable("extra_obj", adminItem)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openAutoTriggerSet(
        context: Context,
        categoryId: Int,
        monitorDeviceId: Int,
        controlStatusItem: ControlStatusItem
    ) {
        val intent = Intent(context, AutoTriggerSetActivity::class.java)
        // These extras go straight on the intent rather than in a Bundle. Passing
        // controlStatusItem through putExtra compiles only if ControlStatusItem is Parcelable or
        // Serializable, since those are the matching overloads.
        intent.putExtra("extra_category_id", categoryId)
        intent.putExtra("extra_monitor_device_id", monitorDeviceId)
        intent.putExtra("extra_control_status", controlStatusItem)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openCamera(context: Context, deviceInfo: EZDeviceInfo, cameraInfo: EZCameraInfo) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.putExtras(Bundle().apply {
            putParcelable("extra_device_info", deviceInfo)
            putParcelable("extra_camera_info", cameraInfo)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openCameraList(context: Context) {
        val intent = Intent(context, CameraListActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openDeviceBasicParams(context: Context) {
        val intent = Intent(context, DeviceBasicParamsActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openDeviceDetail(
        context: Context,
        categoryId: Int,
        categoryName: String,
        deviceId: Int,
        deviceName: String
    ) {
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("extra_category_id", categoryId)
            putString("extra_category_name", categoryName)
            putInt("extra_device_id", deviceId)
            putString("extra_device_name", deviceName)
            // extra_has_alarm is always true from this entry point, and callers have no way to
            // send false here.
            putBoolean("extra_has_alarm", true)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSetPwdType3(context: Context) {
        val intent = Intent(context, SetPwdActivity::class.java)
        intent.putExtras(Bundle().apply {
            // pwd_type is the only thing that differs between openSetPwdType1, openSetPwdType2 and
            // openSetPwdType3, which send 1, 2 and 3.
            putInt("pwd_type", 3)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openFullWeb(context: Context, url: String) {
        val intent = Intent(context, FullWebActivity::class.java)
        intent.putExtras(Bundle().apply {
            putString("extra_url", url)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openHistoryData(
        context: Context,
        categoryId: Int,
        deviceControlId: Int,
        startTime: String?,
        endTime: String?
    ) {
        val intent = Intent(context, HistoryDataActivity::class.java)
        intent.putExtra("extra_category_id", categoryId)
        intent.putExtra("extra_device_control_id", deviceControlId)
        // A null or empty time is left out entirely rather than sent as an empty string. The
        // history screen therefore sees the key as absent and must handle that case.
        if (!startTime.isNullOrEmpty())
            intent.putExtra("extra_start_time", startTime)
        if (!endTime.isNullOrEmpty())
            intent.putExtra("extra_end_time", endTime)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openMainWithOrder(context: Context, orderId: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("extra_orderid", orderId)
        })
        // setFlags replaces any existing flags on this fresh intent. NEW_TASK allows a start from
        // a non-activity context, and CLEAR_TOP removes activities above an existing MainActivity
        // in its task. extra_orderid is the same key that openMonitorAlarm uses.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openModifyNick(context: Context) {
        val intent = Intent(context, ModifyNickActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSetPwdType2(context: Context) {
        val intent = Intent(context, SetPwdActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("pwd_type", 2)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openMonitorAlarm(context: Context, orderId: Int) {
        val intent = Intent(context, MonitorAlarmActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("extra_orderid", orderId)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openNavigationOrder(context: Context, list: ArrayList<CategoryModel>) {
        val intent = Intent(context, NavigationOrderActivity::class.java)
        intent.putParcelableArrayListExtra("extra_list", list)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openPushHandler(context: Context, pushMsg: String?) {
        val intent = Intent(context, PushHandlerActivity::class.java)
        // With a null message no Bundle is attached at all, so the handler finds no pushMsg key
        // rather than a null value.
        pushMsg?.let {
            intent.putExtras(Bundle().apply {
                putString("pushMsg", it)
            })
        }
        // Assigning flags overwrites rather than adds. Flags and extras can be set in either order
        // because both only change the intent before it is started.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    @JvmStatic
    fun openScanQRCode(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        text: String? = null
    ) {
        val intent = Intent(context, ScanQRCodeActivity::class.java)
        // text defaults to null, so launchScan, which omits it, never sends extra_text.
        text?.let {
            intent.putExtras(Bundle().apply {
                putString("extra_text", it)
            })
        }
        // The launcher starts the screen instead of startActivity, so the scan result reaches the
        // callback registered with that launcher. The context is used only to build the explicit
        // intent.
        launcher.launch(intent)
    }

    @JvmStatic
    fun launchScan(context: Context, launcher: ActivityResultLauncher<Intent>) = openScanQRCode(context, launcher)

    @JvmStatic
    fun openSetPwdType1(context: Context) {
        val intent = Intent(context, SetPwdActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("pwd_type", 1)
        })
        context.startActivity(intent)
    }

    @JvmStatic
    fun openShowStatusManage(
        context: Context,
        categoryId: Int,
        categoryName: String,
        type: String,
        list: ArrayList<out IShowStatus>
    ) {
        // putParcelableArrayListExtra takes ArrayList<out Parcelable>, so passing this list
        // compiles only if IShowStatus extends Parcelable. Note that extra_type here is a String,
        // unlike the Int extra_type sent to AdminSetActivity.
        val interfaceList = list
        val intent = Intent(context, ShowStatusManageActivity::class.java).apply {
            putExtra("extra_category_id", categoryId)
            putExtra("extra_category_name", categoryName)
            putExtra("extra_type", type)
            putParcelableArrayListExtra("extra_list", interfaceList)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSplashAsLauncher(context: Context) {
        // Builds a MAIN/LAUNCHER intent aimed at SplashActivity by explicit component, so it
        // resembles a tap on the app icon.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // canonicalName is nullable (it is null for local and anonymous classes), hence the !!.
        // For a top-level activity class it equals the class name that ComponentName expects.
        intent.component = ComponentName(context.packageName, SplashActivity::class.java.canonicalName!!)
        // NEW_TASK lets this start from any context. RESET_TASK_IF_NEEDED lets the system reset an
        // existing task when bringing it to the front, as a launcher tap does.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSysLang(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // No extras are sent, and the chosen result comes back through the caller's launcher
        // callback rather than from this method.
        launcher.launch(Intent(context, SysLangActivity::class.java))
    }
}
