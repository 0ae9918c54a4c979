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
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.ScanQRCodeActivity
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.time.LocalDate
import org.junit.After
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

/** A device's detail page (jobs 40-46): logged in, the Intelligent tab, a category page, a tap on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class DeviceDetailTest {
    @get:Rule
    val app = App()
    private val backend = BackendStandIn.start()

    @Before
    fun ownBackendAndCamera() {
        System.setProperty("bravovel.api.base", backend.baseUrl)
        shadowOf(app.application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stopBackend() = backend.stop()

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
    fun timingAndConditionTriggers() {
        openDevice()
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(R.id.detail)
        app.click(s(R.string.control_mode))
        app.waitUntil("the trigger settings") { app.top is AutoTriggerSetActivity }
        // Timing: a start time is needed.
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
        app.click(s(R.string.every_day))
        app.click(s(R.string.sure))
        app.click(R.id.execution_state)
        app.click(app.dialogs.last().window!!.decorView.let { d -> descendants(d).first { it is TextView && it.text == "Stopped" } })
        app.click(s(R.string.sure))
        println("TIMING: " + app.texts())
        app.click(s(R.string.save))
        app.pass(1500)
        // Condition: when the pressure reaches 0.60, stop; a trigger device is needed.
        app.click(s(R.string.tj))
        app.click(s(R.string.add))
        app.click(s(R.string.save))
        assertEquals(s(R.string.target_data_no_null), toast())
        app.click(R.id.tv_child_device)
        app.click("Pressure")
        app.click(s(R.string.sure))
        app.click(R.id.tv_operator)
        app.click("≥")
        app.click(s(R.string.sure))
        app.type(app.find(R.id.et_input_result), "0.60")
        app.click(R.id.tv_result_value)
        app.click(app.dialogs.last().window!!.decorView.let { d -> descendants(d).first { it is TextView && it.text == "Stopped" } })
        app.click(s(R.string.sure))
        println("CONDITION: " + app.texts())
        app.click(s(R.string.save))
        app.pass(1500)
        app.back()
        app.waitUntil("the device detail") { app.top is DeviceDetailActivity }
        app.pass(1500)
        app.click(R.id.detail)
        println("DIALOG: " + app.texts())
    }

    @Test
    fun historyData() {
        val times = backend.addHistory(pump(), 25)
        openDevice()
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(app.scrollTo(s(R.string.view_more)))
        app.waitUntil("the history data") { app.top is HistoryDataActivity }
        app.waitUntil("the latest reading") { shows(times[0]) }
        println("HISTORY: " + app.texts())
        val list = app.find(R.id.history_rv) as RecyclerView
        app.waitUntil("the second page") { swipe(list); runCatching { app.scrollTo(times[24]) }.isSuccess }
        app.click(app.find(R.id.device_actv))
        println("POPUP: " + app.texts())
    }

    @Test
    fun consumablesAndReplacement() {
        openDevice()
        app.click(s(R.string.consumables))
        app.waitUntil("the consumables") { shows("PP cartridge") && shows("10 days") }
        println("CONSUMABLES: " + app.texts())
        val life = { text: String -> (app.find(text) as TextView).currentTextColor }
        assertEquals(ColorHelper.instance.getLevelColor(app.top, 2), life("10 days"))
        assertEquals(ColorHelper.instance.getLevelColor(app.top, 1), life("630 days"))
        app.click(app.scrollTo(s(R.string.record_replacement)))
        println("DIALOG: " + app.texts())
        scan("CS-0001")
        println("SCANNED: " + app.texts())
        app.click(s(R.string.confirm_record))
        app.waitUntil("the new cartridge") { shows("90 days") }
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
        // The pump's reading at this time of day: today's just added, yesterday's from a day ago.
        val log = { app.texts().zipWithNext() }
        app.waitUntil("today's log") { now.substring(11) to "Pump: Running (Auto)" in log() }
        app.click(LocalDate.now().minusDays(1).dayOfMonth.toString())
        app.waitUntil("yesterday's log") { now.substring(11) to "Pump: Stopped (Auto)" in log() }
        val older = "${LocalDate.now().minusMonths(2).monthValue}${s(R.string.month)}"
        val days = app.find(R.id.first_list) as RecyclerView
        app.waitUntil("the month before") { swipe(days); runCatching { app.scrollTo(older) }.isSuccess }
    }
}
