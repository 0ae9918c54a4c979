/*
 * Delivers push SDK broadcasts straight to the app's receiver and checks the result: popups for
 * arriving alarms, acknowledgement and navigation for tapped ones, and the app starting when it
 * was closed. Alarms are created on the backend first, and their id goes into the push extras, so
 * the tests can check afterwards whether the app marked them read. startMain brings the app to its
 * loaded project before any push is sent, while the closed-app tests only log in and let the
 * tapped push start the app. The manifest wiring that lets the SDK find the receiver and the
 * service is checked too, along with the toast for a finished download.
 */
package com.bravovel

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.bravovel.manager.DownloadReceiver
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.push.PushMessageReceiver
import com.bravovel.push.PushService
import com.bravovel.testing.App
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.MonitorAlarmActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Push (receiver, trampoline, service) and the download-complete toast. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class PushTest {
    @get:Rule
    val app = App()

    private fun text(id: Int) = app.application.getString(id)

    /**
     * Stores consent and a token but starts nothing, so a push can be what opens the app.
     */
    private fun loggedIn() {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(app.backend.issueToken())
    }

    private fun startMain() {
        loggedIn()
        app.start()
        // The wait ends only once the project has loaded; pass(500) then moves the clock on before
        // the first push.
        app.waitUntil("the project") { app.top is MainActivity && "Camera monitor" in app.texts() }
        app.pass(500)
    }

    /** The push's extras as the backend sends them: the unread alarm, as Device/GetUnReadNum lists it. */
    private fun extras(alarmId: Int, path: String = "1", needPopup: Boolean = true) = Gson().toJson(mapOf(
        "id" to alarmId, "orderId" to 1, "bizType" to 0, "title" to "Pre-treatment 1: alarm", "createTime" to "2025-01-01 10:00:00",
        "productName" to "Riverside Water Plant", "needPopup" to needPopup,
        "pathObj" to mapOf("Path" to path, "WarnValue" to "≥ 0.60 MPa", "TriggerWarnValue" to "0.72 MPa")))

    /** The broadcast the push SDK sends the app's receiver when a notification arrives ([arrived]) or is tapped. */
    private fun push(extras: String?, arrived: Boolean = false) {
        // Setting the package limits delivery to this app's receivers. The type extra picks
        // arrived or opened, and the extras may be null.
        app.application.sendBroadcast(Intent(JPushMessageReceiver.ACTION).setPackage(app.application.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_TYPE, if (arrived) JPushMessageReceiver.TYPE_ARRIVED else JPushMessageReceiver.TYPE_OPENED)
            .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, NotificationMessage(msgId = "1", notificationTitle = "Alarm", notificationExtras = extras)))
        // The broadcast is handled on the main looper, so it must run before anything is checked.
        app.idle()
    }

    /** The texts of the dialog on top, or null if none shows. */
    private fun popup(): List<String>? = app.dialogs.lastOrNull()?.window?.decorView?.let { texts(it) }

    /**
     * Hidden subtrees are skipped, so only what the top dialog actually shows is returned.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun arrivingAlarmPopsUpNowOrWhenTheAppComesBack() {
        startMain()
        // Only a push that asks for a popup, with its extras, shows one.
        push(extras(app.backend.addAlarm(1, "Pressure too high"), needPopup = false), arrived = true)
        push(null, arrived = true)
        app.pass(1000)
        assertNull(popup())
        push(extras(app.backend.addAlarm(1, "Level too low")), arrived = true)
        app.waitUntil("the alarm popup") { popup()?.contains("Pre-treatment 1: Level too low") == true }
        app.click(text(R.string.knew))
        // Once the popup is acknowledged, the next unread alarm shows, even though its own push
        // did not ask for a popup.
        app.waitUntil("the next unread alarm") { popup()?.contains("Pre-treatment 1: Pressure too high") == true }
        app.click(text(R.string.knew))
        assertNull(popup())

        // In the background the popup waits until the user is back.
        app.home()
        // The push arrives while the app is in the background; pass(1000) shows that no popup
        // appears then.
        push(extras(app.backend.addAlarm(1, "Flow too low")), arrived = true)
        app.pass(1000)
        assertNull(popup())
        app.comeBack()
        app.waitUntil("the alarm popup") { popup()?.contains("Pre-treatment 1: Flow too low") == true }
    }

    @Test
    fun tappedAlarmIsAcknowledgedAndOpensTheAlarmCentre() {
        startMain()
        val other = app.backend.addAlarm(1, "Level too low")
        // An empty path means a tapped push is acknowledged but opens nothing, so MainActivity
        // stays on top.
        push(extras(other, path = ""))
        app.waitUntil("the acknowledgement") { app.backend.alarmRead(other) }
        assertTrue(app.top is MainActivity)

        val alarm = app.backend.addAlarm(1)
        push(extras(alarm))
        app.waitUntil("the acknowledgement") { app.backend.alarmRead(alarm) }
        assertTrue(app.top is MonitorAlarmActivity)
        // The alarm centre opens for the push's orderId, which is 1 in extras().
        assertEquals(1, app.top.intent.getIntExtra("extra_orderid", -1))
    }

    @Test
    fun tappedAlarmWhileTheAppIsClosedStartsItAtTheAlarmCentre() {
        loggedIn()
        // The push SDK finds the app's receiver and its service (in the push process) by the manifest.
        val pm = app.application.packageManager
        // Resolved from the manifest, as the SDK would do it: exactly one receiver answers the
        // push action.
        val receivers = pm.queryBroadcastReceivers(Intent(JPushMessageReceiver.ACTION).setPackage(app.application.packageName), 0)
        assertEquals(listOf(PushMessageReceiver::class.java.name), receivers.map { it.activityInfo.name })
        val service = pm.resolveService(Intent("cn.jiguang.user.service.action").setPackage(app.application.packageName), 0)!!.serviceInfo
        assertEquals(PushService::class.java.name, service.name)
        // The service is declared to run in the app's :pushcore process.
        assertEquals("${app.application.packageName}:pushcore", service.processName)

        val alarm = app.backend.addAlarm(1)
        push(extras(alarm))
        // With nothing started before, the tapped push builds the stack: MainActivity first, then
        // the alarm centre above it.
        app.waitUntil("the alarm centre") { app.activities.lastOrNull() is MonitorAlarmActivity }
        assertEquals(listOf(MainActivity::class.java, MonitorAlarmActivity::class.java), app.activities.map { it.javaClass })
        assertTrue(app.backend.alarmRead(alarm))
        assertEquals("", UserPrefs.pushMsg)
    }

    @Test
    fun tappedPushWithoutPathWhileTheAppIsClosedOpensTheApp() {
        loggedIn()
        val alarm = app.backend.addAlarm(1)
        push(extras(alarm, path = ""))
        app.waitUntil("the main screen") { app.activities.lastOrNull() is MainActivity }
        // pass(500) gives any further screen time to open, so the single-activity check below is
        // meaningful.
        app.pass(500)
        assertEquals(listOf(MainActivity::class.java), app.activities.map { it.javaClass })
        assertTrue(app.backend.alarmRead(alarm))
    }

    @Test
    fun finishedDownloadShowsAToast() {
        startMain()
        // single() fails if no DownloadReceiver is registered at runtime, or if several are.
        val receiver = shadowOf(app.application).registeredReceivers.single { it.broadcastReceiver is DownloadReceiver }
        assertTrue(receiver.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        val watched = (receiver.broadcastReceiver as DownloadReceiver).downloadId
        // A finished download with a different id must not show the done toast.
        app.application.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, watched + 1))
        app.idle()
        assertFalse(toast() == text(R.string.download_done_and_check))
        app.application.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, watched))
        app.idle()
        assertEquals(text(R.string.download_done_and_check), toast())
    }
}
