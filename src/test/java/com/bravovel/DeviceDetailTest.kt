package com.bravovel

import android.view.View
import android.widget.TextView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.DeviceDetailActivity
import com.bravovel.ui.activity.HistoryDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class DeviceDetailTest {
    @get:Rule
    val app = App()

    private fun s(id: Int) = app.application.getString(id)
    private fun shows(text: String) = runCatching { app.find(text) }.isSuccess
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** From the launcher, logged in: the category's tab on the Intelligent page, then the device in its grid. */
    private fun openDevice(category: String = "Pre-treatment", device: String = "$category 1", beforeTap: () -> Unit = {}) {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(app.backend.issueToken())
        app.start()
        app.waitUntil("the category tab") { shows(category) }
        app.click(category)
        app.waitUntil("the device $device") { runCatching { app.scrollTo(device) }.isSuccess }
        beforeTap()
        app.click(app.scrollTo(device))
        app.waitUntil("the device detail") { app.top is DeviceDetailActivity }
    }

    /** Whether the tab titled [title] shows its badge dot. */
    private fun badge(title: String): Boolean {
        var tab = app.find(title)
        while (tab.findViewById<View>(R.id.rtv_msg_tip) == null) tab = tab.parent as View
        return tab.findViewById<View>(R.id.rtv_msg_tip).isShown
    }

    @Test
    fun detailTabsWithAlarmAndConsumableBadges() {
        System.setProperty("standin.debug", "1")
        org.robolectric.shadows.ShadowLog.stream = System.out
        openDevice { app.backend.addAlarm(); println("ADDED ALARM") }
        repeat(15) { app.pass(200); println("BADGE ${badge(s(R.string.alarm))}") }
        app.waitUntil("the alarm badge") { badge(s(R.string.alarm)) }
        println("SCREEN1: " + app.texts())
        assertTrue(app.texts().containsAll(listOf("Pre-treatment · Pre-treatment 1", s(R.string.control), s(R.string.alarm), s(R.string.consumables), s(R.string.log))))
        assertTrue(badge(s(R.string.consumables)))
        assertFalse(badge(s(R.string.log)))
        for (t in listOf(s(R.string.alarm), s(R.string.consumables), s(R.string.log))) {
            app.click(t)
            app.pass(1000)
            println("SCREEN $t: " + app.texts())
        }
    }

    @Test
    fun controlTab() {
        openDevice()
        app.waitUntil("the control points") { shows("Pump · Running") }
        println("CONTROL: " + app.texts())
        app.click(app.scrollTo(s(R.string.view_more)))
        app.waitUntil("history") { app.top is HistoryDataActivity }
        app.pass(1500)
        println("HISTORY: " + app.texts())
    }

    @Test
    fun writeControlValues() {
        openDevice()
        val pump = app.backend.controlId("Pre-treatment 1", "Pump")
        val pressure = app.backend.controlId("Pre-treatment 1", "Pressure")
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(R.id.detail)
        println("DIALOG: " + app.texts())
        app.click("Stopped")
        app.click(s(R.string.save))
        app.waitUntil("the pump stopped") { app.backend.controlValue(pump) == "0" }
        app.waitUntil("the list updated") { shows("Pump · Stopped") }
        println("AFTER: " + app.texts())
        app.click(s(R.string.set_value))
        println("DIALOG2: " + app.texts())
        app.type(app.find("0.35"), "")
        app.click(s(R.string.save))
        println("TOAST: " + toast())
        app.type(s(R.string.input_target_value), "0.50")
        app.click(s(R.string.save))
        app.waitUntil("the pressure set") { app.backend.controlValue(pressure) == "0.50" }
    }

    @Test
    fun autoModeBlocksAndSafetyVerification() {
        openDevice("Reverse Osmosis")
        val pump = app.backend.controlId("Reverse Osmosis 1", "Pump")
        app.waitUntil("the control points") { shows("Pump · Running") }
        app.click(R.id.detail)
        app.click("Stopped")
        app.click(s(R.string.save))
        println("TOAST: " + toast())
        println("DIALOG: " + app.texts())
    }
}
