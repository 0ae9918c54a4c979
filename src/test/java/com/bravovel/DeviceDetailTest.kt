package com.bravovel

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.util.TypedValue
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.bravovel.entity.UserInfoEntity
import com.bravovel.manager.ColorHelper
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.AutoTriggerSetActivity
import com.bravovel.ui.activity.DeviceDetailActivity
import com.bravovel.ui.activity.HistoryDataActivity
import com.bravovel.ui.activity.ScanQRCodeActivity
import com.bravovel.ui.adapter.ConditionEffectSetAdapter
import com.bravovel.ui.adapter.LogAdapter
import com.bravovel.ui.adapter.TimingEffectSetAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import scan.CaptureHost

/** A device's detail page: logged in, the Intelligent tab, a category page, a tap on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class DeviceDetailTest {
    @get:Rule
    val app = App(ownBackend = true)
    private val backend get() = app.backend

    @Before
    fun cameraAllowed() {
        shadowOf(app.application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun s(id: Int, vararg args: Any) = app.top.getString(id, *args)
    private fun shows(text: String) = runCatching { app.find(text) }.isSuccess
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    private fun pump(device: String = "Pre-treatment 1") = backend.controlId(device, "Pump")

    /** From the launcher, logged in: the category's tab on the Intelligent page, then the device in its grid. */
    private fun openDevice(category: String = "Pre-treatment", device: String = "$category 1", meanwhile: () -> Unit = {}) {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(backend.issueToken())
        UserSession.saveUserInfo(Gson().run { fromJson(toJson(backend.userInfo()), UserInfoEntity::class.java) })
        app.start()
        app.waitUntil("the category tab") { shows(category) }
        app.click(category)
        app.waitUntil("the device $device") { runCatching { app.scrollTo(device) }.isSuccess }
        meanwhile()
        app.click(app.scrollTo(device))
        app.waitUntil("the device detail") { app.top is DeviceDetailActivity }
    }

    /** Whether the tab titled [title] shows its badge dot. */
    private fun badge(title: String): Boolean {
        var tab = app.find(title)
        while (tab.findViewById<View>(R.id.rtv_msg_tip) == null) tab = tab.parent as View
        return tab.findViewById<View>(R.id.rtv_msg_tip).isShown
    }

    /** The tab titled [title] of a tab strip [strip] on screen (whose titles other views may repeat), scrolled into sight. */
    private fun tab(strip: Int, title: String): View =
        descendants(app.top.window.decorView).filter { it.id == strip }.flatMap(::descendants)
            .first { it is TextView && it.text.toString() == title }.also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }

    private fun descendants(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /** The value after the statistic titled [title]. */
    private fun statistic(title: String) = app.texts().let { it[it.indexOf(title) + 1] }

    /** The wheels of the picker dialog on top, left to right. */
    private fun wheels() = descendants(app.dialogs.last().window!!.decorView).filterIsInstance<WheelView>().filter { it.isShown }

    /** Drags [wheel] until [value] is in its middle row, as a finger does. */
    private fun spin(wheel: WheelView, value: Int) {
        val rows = wheel.currentPosition - wheel.data.indexOf(value)
        if (rows == 0) return
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, wheel.resources.displayMetrics)
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + rows * row, MotionEvent.ACTION_UP to y + rows * row)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at, 0))
        }
        app.idle()
    }

    /** Picks a date and time in the picker that [field] opens: the year moved by [years] from what it shows. */
    private fun moveYear(field: Int, years: Int) {
        app.click(app.scrollTo(field))
        val year = wheels().first { it.data.firstOrNull() == 2023 }
        spin(year, year.currentItem as Int + years)
        app.click(s(R.string.sure))
    }

    /** Taps Save and waits for the server's success toast. */
    private fun save() {
        ShadowToast.reset()
        app.click(s(R.string.save))
        app.waitUntil("the save") { toast() == "Success" }
    }

    /** Taps the entry [text] of the list dialog on top, then confirms. */
    private fun choose(text: String) {
        app.click(descendants(app.dialogs.last().window!!.decorView).first { it is TextView && it.text.toString() == text })
        app.click(s(R.string.sure))
    }

    /** Swipes [list] on by half its size (across for a horizontal list). */
    private fun swipe(list: RecyclerView) {
        if (list.layoutManager!!.canScrollHorizontally()) list.scrollBy(list.width / 2, 0) else list.scrollBy(0, list.height / 2)
        app.idle(500)
    }

    @Test
    fun detailTabsWithAlarmAndConsumableBadges() {
        openDevice(meanwhile = { backend.addAlarm() })
        assertTrue(app.texts().containsAll(listOf("Pre-treatment · Pre-treatment 1", s(R.string.control), s(R.string.alarm),
            s(R.string.consumables), s(R.string.log))))
        // A new unread alarm and a part near its end of life.
        app.waitUntil("the alarm and consumable badges") { badge(s(R.string.alarm)) && badge(s(R.string.consumables)) }
        assertFalse(badge(s(R.string.control)) || badge(s(R.string.log)))
    }

    @Test
    fun controlTabShowsValuesPointsStatisticsAndHistory() {
        val pressure = backend.controlId("Pre-treatment 1", "Pressure")
        val latest = backend.addHistory(pressure, 1)[0]
        openDevice()
        app.waitUntil("the control points") { shows("Pump · Running") }
        assertTrue(app.texts().containsAll(listOf("Running", "0.35 MPa", "7.20", "Pressure 0.35", "pH 7.20")))
        // No unread alarm: no alarm badge.
        app.waitUntil("the consumable badge") { badge(s(R.string.consumables)) }
        assertFalse(badge(s(R.string.alarm)))
        // Statistics of the last day (one alarm), then of a range from a year before (also the alarm of 30 hours ago).
        app.waitUntil("the statistics") { shows("Alarms") && statistic("Alarms") == "1" }
        moveYear(R.id.status_text, -1)
        app.waitUntil("the statistics of the longer range") { statistic("Alarms") == "2" }
        // An end before the start is refused.
        moveYear(R.id.status_hint_text, -2)
        assertEquals(s(R.string.end_time_should_bigger_than_begin_time), toast())
        assertEquals("2", statistic("Alarms"))
        // The history preview follows the chosen point.
        app.click(tab(R.id.tab_layout, "Pressure"))
        app.waitUntil("the pressure history") { runCatching { app.scrollTo(latest) }.isSuccess }
        app.click(app.scrollTo(s(R.string.view_more)))
        app.waitUntil("the history data") { app.top is HistoryDataActivity }
        app.waitUntil("the pressure history") { shows("Pressure") && shows(latest) }
    }

    @Test
    fun writeSwitchAndValue() {
        openDevice()
        val pressure = backend.controlId("Pre-treatment 1", "Pressure")
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(R.id.detail)
        app.click("Stopped")
        app.click(s(R.string.save))
        app.waitUntil("the pump stopped") { backend.controlValue(pump()) == "0" }
        app.waitUntil("the list updated") { shows("Pump · Stopped") }
        app.click(s(R.string.set_value))
        app.type(app.find(R.id.inputField), "")
        app.click(s(R.string.save))
        assertEquals(s(R.string.value_null), toast())
        app.type(s(R.string.input_target_value), "0.50")
        app.click(s(R.string.save))
        app.waitUntil("the pressure set") { backend.controlValue(pressure) == "0.50" }
        app.waitUntil("the list updated") { shows("Pressure 0.50") }
    }

    @Test
    fun autoModeBlocksWritesAndSafetyVerificationGuardsThem() {
        openDevice("Reverse Osmosis")
        val pump = pump("Reverse Osmosis 1")
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(R.id.detail)
        app.click("Stopped")
        app.click(s(R.string.save))
        assertEquals(s(R.string.current_mode_is_auto), toast())
        app.click(s(R.string.cancel))
        // Switched to manual; this category asks for an SMS code.
        backend.setRunModel("Reverse Osmosis", 2)
        app.back()
        app.click(app.scrollTo("Reverse Osmosis 1"))
        app.waitUntil("the device detail") { app.top is DeviceDetailActivity }
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(R.id.detail)
        app.click("Stopped")
        app.click(s(R.string.save))
        assertFalse("nothing typed, nothing to confirm", app.find(s(R.string.sure)).isEnabled)
        app.click(s(R.string.get_vcode))
        app.js("android", "getData", """{"ret":0,"ticket":"stand-in-ticket","randstr":"stand-in","errorCode":0}""")
        // The app has the answer (its own toast shown) once "Resend" counts down; only then does the user type.
        app.waitUntil("the SMS code") { backend.lastSmsCode(BackendStandIn.SAMPLE_PHONE) != null && !app.find(R.id.bottomText).isEnabled }
        app.type(s(R.string.input_sms_code), "000000".takeIf { it != backend.lastSmsCode(BackendStandIn.SAMPLE_PHONE) } ?: "111111")
        app.click(s(R.string.sure))
        app.waitUntil("the refusal") { toast() == "Wrong verification code" }
        assertEquals("1", backend.controlValue(pump))
        app.type(app.find(R.id.codeEdit), backend.lastSmsCode(BackendStandIn.SAMPLE_PHONE)!!)
        app.click(s(R.string.sure))
        app.waitUntil("the pump stopped") { backend.controlValue(pump) == "0" }
        app.waitUntil("the dialogs closed and the list updated") { app.dialogs.isEmpty() && shows("Pump · Stopped") }
    }

    @Test
    fun timingAndConditionTriggers() {
        openDevice()
        app.waitUntil("the control points") { shows("Pump · Running") }
        // The row's own button opens the trigger settings too.
        app.click(R.id.set_auto_trigger)
        app.waitUntil("the trigger settings from the row") { app.top is AutoTriggerSetActivity }
        app.back()
        app.click(R.id.detail)
        app.click(s(R.string.control_mode))
        app.waitUntil("the trigger settings") { app.top is AutoTriggerSetActivity }
        // Timing, 08:00-18:30 every day: stop. A start time is needed.
        app.click(s(R.string.add))
        app.click(s(R.string.save))
        assertEquals(s(R.string.target_time_no_null), toast())
        for ((field, hour, minute) in listOf(Triple(R.id.destine_start, 8, 0), Triple(R.id.destine_end, 18, 30))) {
            app.click(field)
            spin(wheels()[0], hour)
            spin(wheels()[1], minute)
            app.click(s(R.string.sure))
        }
        app.click(R.id.destine_execution_period)
        choose(s(R.string.every_day))
        app.click(R.id.execution_state)
        choose("Stopped")
        save()
        // The page reloads both lists from the server after a save.
        app.waitUntil("the timing reloaded") {
            descendants(app.top.window.decorView).firstNotNullOf { (it as? RecyclerView)?.adapter as? TimingEffectSetAdapter }.data.single().id > 0
        }
        // Condition, when the pressure reaches 0.60: stop. A trigger device is needed.
        app.click(s(R.string.tj))
        // The tab asks for the project's devices as it first shows.
        app.waitUntil("the trigger devices") {
            val adapter = descendants(app.top.window.decorView).firstNotNullOf { (it as? RecyclerView)?.adapter as? ConditionEffectSetAdapter }
            ReflectionHelpers.getField<Any?>(adapter, "deviceControls") != null
        }
        app.click(s(R.string.add))
        app.click(s(R.string.save))
        assertEquals(s(R.string.target_data_no_null), toast())
        app.click(R.id.tv_child_device)
        choose("Pressure")
        app.click(R.id.tv_operator)
        choose("≥")
        app.type(app.find(R.id.et_input_result), "0.60")
        app.click(R.id.tv_result_value)
        choose("Stopped")
        save()
        // Back on the control tab (which reloads), the pump's control sheet lists both.
        app.back()
        val triggers = listOf(s(R.string.timing_trigger_time_period_title, "08:00-18:30"), s(R.string.timing_trigger_target_title, "Stopped"),
            s(R.string.timing_trigger_date_period_title, "Daily"), s(R.string.form_condition_when, "Pressure ≥ 0.60 MPa"))
        app.waitUntil("the triggers") {
            app.click(R.id.detail)
            app.texts().containsAll(triggers).also { if (!it) app.click(s(R.string.cancel)) }
        }
    }

    @Test
    fun historyData() {
        val times = backend.addHistory(pump(), 25)
        backend.addHistory(backend.controlId("Pre-treatment 1", "Pressure"), 1)
        openDevice()
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(app.scrollTo(s(R.string.view_more)))
        app.waitUntil("the history data") { app.top is HistoryDataActivity }
        // The category's tabs (no overview), the point chosen on the control tab, its readings 20 a page.
        app.waitUntil("the latest reading") { shows(times[0]) }
        assertTrue(app.texts().containsAll(listOf("Pre-treatment", "Reverse Osmosis", "Pump")))
        assertFalse(shows("Overview"))
        val list = app.find(R.id.history_rv) as RecyclerView
        app.waitUntil("the second page") { swipe(list); runCatching { app.scrollTo(times[24]) }.isSuccess }
        // Another point of the category, from the popup.
        app.click(R.id.device_actv)
        app.click("Pressure")
        app.waitUntil("the pressure readings") { shows("0.35 MPa") && !shows("Running") }
        // Another category: its first point.
        app.click("Reverse Osmosis")
        app.waitUntil("the other category's readings") { shows("Pump") && shows("Running") && !shows("0.35 MPa") }
        // An end before the start is refused.
        moveYear(R.id.history_end_time_actv, -2)
        assertEquals(s(R.string.end_time_should_bigger_than_begin_time), toast())
    }

    @Test
    fun consumablesAndReplacement() {
        openDevice()
        app.click(s(R.string.consumables))
        // The cartridge near its end (warning colour), the membrane not; the cartridge's replacements.
        app.waitUntil("the consumables") { shows("PP cartridge") && shows("10 days") && shows("630 days") }
        val life = { text: String -> (app.find(text) as TextView).currentTextColor }
        assertEquals(ColorHelper.instance.getLevelColor(app.top, 2), life("10 days"))
        assertEquals(ColorHelper.instance.getLevelColor(app.top, 1), life("630 days"))
        app.waitUntil("the cartridge's replacements") { runCatching { app.scrollTo("90 days") }.isSuccess }
        app.click(tab(R.id.tab_layout, "RO membrane"))
        app.waitUntil("the membrane's replacements") { runCatching { app.scrollTo("730 days") }.isSuccess }
        // A replacement: an unknown part's code is refused, the new cartridge's recorded.
        app.click(app.scrollTo(s(R.string.record_replacement)))
        scan("CS-9999")
        app.waitUntil("the refusal") { toast() == "Unknown or already used part code" }
        scan("CS-0001")
        app.waitUntil("the part's details") { shows("CS-0001") }
        app.click(s(R.string.confirm_record))
        app.waitUntil("the new cartridge") { app.dialogs.isEmpty() && shows("90 days") && !shows("10 days") }
        app.waitUntil("the consumable badge gone") { !badge(s(R.string.consumables)) }
    }

    /** Taps the dialog's scan button and holds the QR code of [code] before the camera until the scanner closes. */
    private fun scan(code: String) {
        app.click(s(R.string.scan_code_record))
        val scanner = app.top as ScanQRCodeActivity
        val holder = shadowOf(scanner.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val camera = ReflectionHelpers.getField<Camera>((scanner as CaptureHost).provideCameraManager(), "camera")
        val size = camera.parameters.previewSize
        val side = minOf(size.width, size.height) * 3 / 4
        val qr = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side)
        // NV21: the first width*height bytes are the brightness.
        val frame = ByteArray(size.width * size.height * 3 / 2) { i ->
            val x = i % size.width - (size.width - side) / 2
            val y = i / size.width - (size.height - side) / 2
            if (i >= size.width * size.height) 128.toByte() else if (x in 0 until side && y in 0 until side && qr[x, y]) 0 else 255.toByte()
        }
        app.waitUntil("the scan") {
            if (!scanner.isFinishing) shadowOf(camera).invokePreviewCallback(frame)
            app.top is DeviceDetailActivity
        }
    }

    @Test
    fun deviceLog() {
        val now = backend.addHistory(pump(), 1)[0]
        openDevice()
        app.click(s(R.string.log))
        // The pump's reading at this time of day: today's just added, yesterday's from a day ago (anywhere in the day's list).
        val log = { ((app.find(R.id.log_rv) as RecyclerView).adapter as LogAdapter).data.map { it.time to it.operateContent } }
        app.waitUntil("today's log") { now.substring(11) to "Pump: Running (Auto)" in log() }
        app.click(LocalDate.now().minusDays(1).dayOfMonth.toString())
        app.waitUntil("yesterday's log") { now.substring(11) to "Pump: Stopped (Auto)" in log() }
        val older = "${LocalDate.now().minusMonths(2).monthValue}${s(R.string.month)}"
        val days = app.find(R.id.first_list) as RecyclerView
        app.waitUntil("the month before") { swipe(days); runCatching { app.scrollTo(older) }.isSuccess }
    }
}
