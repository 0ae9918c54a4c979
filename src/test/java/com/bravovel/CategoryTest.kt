/*
 * Robolectric tests that start the app from the launcher, already logged in, open a category page
 * and check its realtime values, chart, run-mode switch, verification dialogs and field
 * visibility. openCategory stores the privacy flag, token and user before app.start, so every test
 * calls it first. switchTo and selected then work on the mode rows, whose tick openCategory has
 * already waited for. A switch is checked both on screen and through backend.runModel, so it must
 * reach the server as well as the UI.
 */
package com.bravovel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import backend.BackendStandIn
import com.bravovel.entity.UserInfoEntity
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.DeviceDetailActivity
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.ShowStatusManageActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A category page with its mode switch, the safety verification it may ask and the
 * show/hide of its realtime fields; logged in, from the launcher, against a fresh backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class CategoryTest {
    @get:Rule
    val app = App(ownBackend = true)
    /**
     * A getter rather than a stored value, so each access reads the backend the rule holds at that
     * moment.
     */
    private val backend get() = app.backend

    /**
     * Strings are resolved through the topmost activity, and any format arguments are passed
     * through to getString.
     */
    private fun text(id: Int, vararg args: Any) = app.top.getString(id, *args)
    /**
     * Gives null when no toast was shown or its view has no standard message TextView.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * An exact match against whole on-screen texts, not a substring search.
     */
    private fun shows(text: String) = text in app.texts()

    /** Logged in (token and user, as a login leaves them) from the launcher, on the category page [name] of the first project (or of [project]). */
    private fun openCategory(name: String, project: String? = null) {
        // Token and user info are stored as a login would leave them, so the launcher goes
        // straight past login.
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(backend.issueToken())
        // A round trip through Gson turns the backend's user object into the app's UserInfoEntity
        // by matching JSON field names.
        UserSession.saveUserInfo(Gson().run { fromJson(toJson(backend.userInfo()), UserInfoEntity::class.java) })
        app.start()
        app.waitUntil("the overview") { shows(name) }
        // With a project given, opens the project selector under the first project's name, picks
        // the other project and confirms.
        if (project != null) {
            app.click(text(R.string.main_s, "Riverside Water Plant"))
            app.click(text(R.string.main_s, project))
            app.click(text(R.string.sure))
        }
        app.click(name)
        // "Running" only appears once the realtime values have loaded.
        app.waitUntil("the realtime values") { shows("Running") }
        // The mode comes in its own request; until then neither mode is ticked.
        app.waitUntil("the run mode") { (app.scrollTo(text(R.string.auto)) as TextView).compoundDrawablesRelative[0] != null }
    }

    /** Taps the mode [mode] (auto or manual) and confirms the switch. */
    private fun switchTo(mode: Int, warning: Int) {
        // Scrolling first brings the mode row on screen before the tap.
        app.click(app.scrollTo(text(mode)))
        // Checked without waiting, so the warning must appear as soon as the row is tapped.
        assertTrue(shows(text(warning)))
        app.click(text(R.string.sure))
    }

    private fun selected(mode: Int): Boolean {
        val icon = (app.scrollTo(text(mode)) as TextView).compoundDrawablesRelative[0]
        // Drawables loaded from one resource share a constant state, so equal states mean the tick
        // icon. A null start icon would throw here, so callers rely on openCategory having waited
        // for one.
        return icon.constantState == ContextCompat.getDrawable(app.top, R.mipmap.ic_select)!!.constantState
    }

    /** Holds a finger on the chart's last point until the marker shows, draws it, then lifts; returns the marker's texts. */
    private fun holdOnChartEnd(chart: LineChart): List<String> {
        // One down time is shared by every event, so the down and up events form a single gesture.
        val t = SystemClock.uptimeMillis()
        // x = width - 1 puts the touch on the right edge, where the last point lies, still inside
        // the view.
        fun touch(action: Int) = chart.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, chart.width - 1f, chart.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Idling 100 ms past the long-press timeout makes the touch count as a hold.
        app.idle(ViewConfiguration.getLongPressTimeout() + 100L)
        // Drawing to an offscreen bitmap makes the chart fill its marker with the highlighted
        // values.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val marker = chart.marker!!
        // Only title/value pairs 1 and 3 are read.
        val shown = listOf(R.id.title_1_actv, R.id.value_1_actv, R.id.title_3_actv, R.id.value_3_actv)
            .map { marker.findViewById<TextView>(it).text.toString() }
        touch(MotionEvent.ACTION_UP)
        // Lifting and idling leave no gesture pending for later steps.
        app.idle()
        return shown
    }

    @Test
    fun categoryPageShowsItsDataAndSwitchesMode() {
        openCategory("Pre-treatment")
        // Realtime values of the category's points, and one chart line a water-quality series.
        assertTrue(app.texts().containsAll(listOf("Pump", "Running", "Pressure", "0.35 MPa", "pH", "7.20")))
        app.waitUntil("the chart") { app.texts().containsAll(listOf("Pre-treatment 1 Pressure", "Pre-treatment 1 pH", "Pre-treatment 2 Pressure")) }
        val chart = app.scrollTo(R.id.line_chart) as LineChart
        assertEquals(3, chart.data.dataSets.size)
        // Both pressure lines end at 0.35, so the marker lists each with that value.
        assertEquals(listOf("Pre-treatment 1 Pressure", "0.35", "Pre-treatment 2 Pressure", "0.35"), holdOnChartEnd(chart))

        app.click(text(R.string.control_mode))
        assertTrue(shows(text(R.string.auto_control_tips)))
        app.click(text(R.string.ok))
        // OK on the tips closes every dialog.
        assertTrue(app.dialogs.isEmpty())

        // Manual is on: tapping it does nothing; auto (no verification for this category) asks, then switches.
        assertTrue(selected(R.string.manual))
        app.click(app.scrollTo(text(R.string.manual)))
        assertTrue(app.dialogs.isEmpty())
        switchTo(R.string.auto, R.string.warn_for_to_auto_mode)
        // Run model 1 is auto and 2 is manual. The test waits for both the server value and the UI
        // tick.
        app.waitUntil("auto mode") { backend.runModel(1, "Pre-treatment") == 1 && selected(R.string.auto) }
        assertFalse(selected(R.string.manual))
        switchTo(R.string.manual, R.string.warn_for_to_manual_mode)
        app.waitUntil("manual mode") { backend.runModel(1, "Pre-treatment") == 2 && selected(R.string.manual) }

        // The device grid; a device opens its detail.
        assertTrue(app.scrollTo("Pre-treatment 2").isShown && shows(text(R.string.device_offline)))
        app.click(app.scrollTo("Pre-treatment 1"))
        assertTrue(app.top is DeviceDetailActivity)
    }

    @Test
    fun modeSwitchAsksTheSmsCode() {
        // On the first project this category asks for an SMS code, not a security code.
        openCategory("Reverse Osmosis")
        switchTo(R.string.manual, R.string.warn_for_to_manual_mode)
        assertTrue(shows(text(R.string.input_sms_code)))
        assertFalse(shows(text(R.string.plz_input_security_code)))
        app.click(text(R.string.get_vcode))
        // The captcha page's button, as its script reports it.
        app.js("android", "getData", """{"ret":0,"ticket":"stand-in-ticket","randstr":"stand-in","errorCode":0}""")
        app.waitUntil("the SMS code") { backend.lastSmsCode(BackendStandIn.SAMPLE_PHONE) != null }
        // 59 is accepted as well, because the countdown may already have ticked once before the
        // check.
        app.waitUntil("the resend countdown") { shows(text(R.string.regain_date_tips, 60)) || shows(text(R.string.regain_date_tips, 59)) }
        app.type(text(R.string.input_sms_code), backend.lastSmsCode(BackendStandIn.SAMPLE_PHONE)!!)
        app.click(text(R.string.sure))
        // Typing the code the backend recorded, then confirming, sets manual mode (2) and closes
        // the dialog.
        app.waitUntil("manual mode") { backend.runModel(1, "Reverse Osmosis") == 2 && app.dialogs.isEmpty() }
        // Turned while asked, the app is made again, and the question goes with the old page.
        app.waitUntil("manual ticked") { selected(R.string.manual) }
        app.click(app.scrollTo(text(R.string.auto)))
        assertTrue(shows(text(R.string.warn_for_to_auto_mode)))
        app.turnDevice()
        // After recreation, the open question is gone and MainActivity is on top.
        assertTrue(app.top is MainActivity && app.dialogs.isEmpty())
    }

    @Test
    fun modeSwitchAsksTheSecurityCodeAndKeepsAskingWhileWrong() {
        // Under this project the same category asks for a security code instead.
        openCategory("Reverse Osmosis", project = "Hilltop Pump Station")
        switchTo(R.string.manual, R.string.warn_for_to_manual_mode)
        assertTrue(shows(text(R.string.plz_input_security_code)))
        assertFalse(shows(text(R.string.input_sms_code)) || shows(text(R.string.get_vcode)))
        app.type(text(R.string.plz_input_security_code), "111111")
        app.click(text(R.string.sure))
        app.waitUntil("the refusal") { toast() == "Wrong security code" }
        assertTrue(shows(text(R.string.security_verification)))
        // A wrong code leaves project 2's run model at 1 (auto).
        assertEquals(1, backend.runModel(2, "Reverse Osmosis"))
        // The field is found by the wrong code it still shows, and that text is replaced with the
        // right one.
        app.type("111111", BackendStandIn.SECURITY_CODE)
        app.click(text(R.string.sure))
        app.waitUntil("manual mode") { backend.runModel(2, "Reverse Osmosis") == 2 && app.dialogs.isEmpty() }
    }

    @Test
    fun hiddenFieldLeavesTheRealtimeValues() {
        openCategory("Pre-treatment")
        // The page is scrolled to its settings button first, then the "Pressure" labels are
        // counted: two, one per device.
        fun pressures() = app.scrollTo(R.id.set_aciv).let { app.texts().count { it == "Pressure" } }
        assertEquals(2, pressures())
        app.click(app.scrollTo(R.id.set_aciv))
        assertTrue(app.top is ShowStatusManageActivity)
        assertTrue(shows(text(R.string.show_status_title, "Pre-treatment", text(R.string.field))))
        // The settings list shows Pump, Pressure and pH once for each of the two devices.
        assertEquals(listOf("Pump", "Pressure", "pH", "Pump", "Pressure", "pH"), app.texts().filter { it in setOf("Pump", "Pressure", "pH") })
        // The toggle is taken from the row of the first "Pressure" label, so only that device's
        // field is hidden.
        app.click((app.find("Pressure").parent as ViewGroup).findViewById<View>(R.id.show_status_iv))
        app.click(text(R.string.complete))
        app.waitUntil("the category page") { app.top is MainActivity }
        // Back on the category page, only one pressure value remains.
        app.waitUntil("one pressure less") { pressures() == 1 }
    }
}
