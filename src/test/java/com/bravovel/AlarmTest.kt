package com.bravovel

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.DeviceDetailActivity
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.MonitorAlarmActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Alarms: the project's alarm centre from the home page's latest-alarm card, and a device's alarm tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class AlarmTest {
    @get:Rule
    val app = App(ownBackend = true)
    private val backend get() = app.backend

    private fun s(id: Int) = app.top.getString(id)
    private fun shows(text: String) = runCatching { app.find(text) }.isSuccess
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    private fun home(id: Int) = app.activities.first().findViewById<TextView>(id)

    private fun startLoggedIn() {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(backend.issueToken())
        app.start()
    }

    private fun descendants(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the entry [text] of the list dialog on top, then confirms. */
    private fun choose(text: String) {
        app.click(descendants(app.dialogs.last().window!!.decorView).first { it is TextView && it.text.toString() == text })
        app.click(s(R.string.sure))
    }

    /** Pulls the list in view down; waits until the reloaded list [shows] what is [expected] and the header has closed. */
    private fun pull(expected: String, shows: () -> Boolean) {
        val refresh = descendants(app.top.window.decorView).filterIsInstance<SmartRefreshLayout>().last { it.isShown && it.getGlobalVisibleRect(Rect()) }
        refresh.autoRefresh()
        app.waitUntil("$expected, refreshed") { shows() && !refresh.isRefreshing }
    }

    @Test
    fun alarmCentreRecordsPagedAndMarkedReadThenRules() {
        backend.addAlarm()
        startLoggedIn()
        app.waitUntil("the alarm popup") { shows(s(R.string.knew)) }
        // Meanwhile more alarms come in; the card shows them once the popup is acknowledged.
        val more = (1..21).map { backend.addAlarm(title = "Level low $it") }
        app.click(s(R.string.knew))
        app.waitUntil("the unread count") { home(R.id.alarm_actv).let { it.isShown && it.text == "21" } }
        // The card's own icon (the device rows below have one each), tapped as soon as the card shows.
        app.click(app.activities.first().findViewById<View>(R.id.alarm_aciv))
        app.waitUntil("the alarm centre") { app.top is MonitorAlarmActivity }
        // The first page (20, newest first) is read once shown; the rest when scrolled to.
        app.waitUntil("the first page read") { shows("Pre-treatment 1: Level low 21") && more.drop(1).all(backend::alarmRead) }
        assertFalse(backend.alarmRead(more[0]))
        val list = descendants(app.top.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
        app.waitUntil("the second page") {
            list.scrollBy(0, list.height / 2)
            app.idle(200)
            runCatching { app.scrollTo("Pre-treatment 1: Level low 1") }.isSuccess && backend.alarmRead(more[0])
        }
        // Back at the top, a pull shows an alarm come in meanwhile.
        list.scrollToPosition(0)
        backend.addAlarm(title = "Level high")
        pull("the new alarm") { shows("Pre-treatment 1: Level high") }

        // Rules: the project's ones, deleted; a new one, checked field by field, then saved.
        app.click(s(R.string.app_monitor_alarm_set))
        app.waitUntil("the project's rule") { shows("High pressure") }
        // A pull shows a rule another phone added meanwhile.
        backend.addAlarmRule("Low pressure", backend.controlId("Pre-treatment 1", "Pressure"))
        pull("the new rule") { shows("Low pressure") }
        repeat(2) { app.click(R.id.ivDel) }
        app.click(s(R.string.add))
        app.click(s(R.string.app_monitor_alarm_save_set))
        assertEquals(s(R.string.name_no_null), toast())
        app.type(s(R.string.input_alarm_name), "Low pH")
        app.click(s(R.string.app_monitor_alarm_save_set))
        assertEquals(s(R.string.target_data_no_null), toast())
        app.click(R.id.tvTargetDevice)
        choose("pH")
        app.click(R.id.tvOperator)
        choose("≤")
        app.type(app.find(R.id.valueEt), "6.5")
        app.click(R.id.tvFrequency)
        choose(app.top.resources.getStringArray(R.array.alarm_frequency)[2])
        app.click(R.id.ivState)
        app.click(s(R.string.app_monitor_alarm_save_set))
        val ph = backend.controlId("Pre-treatment 1", "pH")
        app.waitUntil("the rule saved") {
            backend.alarmRules().map { listOf(it["name"], it["targetDeviceControlId"], it["operator"], it["targetValue"], it["frequency"], it["status"]) } ==
                listOf(listOf<Any>("Low pH", ph.toLong(), 0L, "6.5", 3L, 0L))
        }
        // Back home, nothing is unread any more (an alarm check an earlier test left running may pop up: dismissed).
        app.waitUntil("the home page without unread alarms") {
            if (shows(s(R.string.knew))) app.click(s(R.string.knew)) else if (app.top is MonitorAlarmActivity) app.back()
            app.top is MainActivity && !home(R.id.alarm_actv).isShown
        }
    }

    @Test
    fun deviceAlarmTabRecordsAndRules() {
        startLoggedIn()
        app.waitUntil("the category tab") { shows("Pre-treatment") }
        app.click("Pre-treatment")
        app.waitUntil("the device") { runCatching { app.scrollTo("Pre-treatment 1") }.isSuccess }
        val alarm = backend.addAlarm(title = "Pump overload")
        app.click(app.scrollTo("Pre-treatment 1"))
        app.waitUntil("the device detail") { app.top is DeviceDetailActivity }
        app.click(s(R.string.alarm))
        app.waitUntil("the device's alarm, read") { shows("Pre-treatment 1: Pump overload") && backend.alarmRead(alarm) }
        backend.addAlarm(title = "Pump overheated")
        pull("the device's new alarm") { shows("Pre-treatment 1: Pump overheated") }
        app.click(s(R.string.monitor_alarm))
        app.waitUntil("the device's rules (none)") { shows(s(R.string.no_data)) }
        backend.addAlarmRule("Pump running", backend.controlId("Pre-treatment 1", "Pump"), deviceName = "Pre-treatment 1")
        pull("the device's new rule") { shows("Pump running") }
        app.click(R.id.ivDel)
        app.click(s(R.string.add))
        app.type(s(R.string.input_alarm_name), "Pump stopped")
        app.click(R.id.tvTargetDevice)
        choose("Pump")
        app.click(R.id.tvTriggerValue)
        choose("Stopped")
        app.click(s(R.string.alarm_legacy))
        val pump = backend.controlId("Pre-treatment 1", "Pump")
        app.waitUntil("the device's rule saved") {
            backend.alarmRules(deviceName = "Pre-treatment 1").map { listOf(it["name"], it["targetDeviceControlId"], it["operator"], it["targetValue"], it["status"]) } ==
                listOf(listOf<Any>("Pump stopped", pump.toLong(), 2L, "0", 1L))
        }
    }
}
