package com.bravovel

import android.widget.TextView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.CameraListActivity
import com.bravovel.ui.activity.DeviceBasicParamsActivity
import com.bravovel.ui.activity.FullWebActivity
import com.bravovel.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Overview page and the pages its buttons open: basic parameters and the web control panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class OverviewTest {
    @get:Rule
    val app = App(ownBackend = true)
    private val backend get() = app.backend

    private fun text(id: Int, vararg args: Any) = app.top.getString(id, *args)
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Logged in from the launcher, on the first project's Overview page; returns the login token. */
    private fun startOnOverview(): String {
        val token = backend.issueToken()
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(token)
        app.start()
        app.waitUntil("the overview values") { "0.35 MPa" in app.texts() }
        return token
    }

    private fun openBasicParams() {
        app.click(text(R.string.device_basic_params))
        assertTrue(app.top is DeviceBasicParamsActivity)
        app.waitUntil("the parameters") { "High pressure limit" in app.texts() }
    }

    @Test
    fun overviewShowsValuesAndOpensCameras() {
        startOnOverview()
        assertTrue(app.texts().containsAll(listOf("Pressure", "0.35 MPa", "pH", "7.20")))
        app.click(text(R.string.camera_monitor))
        assertTrue(app.top is CameraListActivity)
        app.waitUntil("the project's cameras") { "Riverside Water Plant intake" in app.texts() }
        app.back()
        assertTrue(app.top is MainActivity)
    }

    @Test
    fun controlPanelGetsProjectAndTokenAndClosesFromThePage() {
        val token = startOnOverview()
        fun panelUrl(): String? {
            app.click(text(R.string.control_data))
            return shadowOf((app.top as FullWebActivity).mBinding.webView).lastLoadedUrl
        }
        assertEquals("https://h5.devicecloud.example/control/index.html?orderId=1&productId=11&token=$token", panelUrl())
        app.js("android", "finish")
        assertTrue(app.top is MainActivity)

        // The link is made at the tap, so after a switch it names the project now chosen.
        app.click(text(R.string.main_s, "Riverside Water Plant"))
        app.click(text(R.string.main_s, "Hilltop Pump Station"))
        app.click(text(R.string.sure))
        app.waitUntil("the other project's overview") { text(R.string.control_data) in app.texts() }
        assertEquals("https://h5.devicecloud.example/control/index.html?orderId=2&productId=12&token=$token", panelUrl())
    }

    @Test
    fun basicParamsChangedAreSavedWhenLeaving() {
        startOnOverview()
        openBasicParams()
        assertTrue(app.texts().containsAll(listOf("1.20", "MPa", "Low level limit", "0.50", "m", "Backwash interval", "24", "h")))
        app.type("1.20", "1.35")
        app.back()
        assertTrue(text(R.string.modify_data_no_save) in app.texts())
        app.click(text(R.string.save_and_back))
        app.waitUntil("the screen to close") { app.top is MainActivity }
        openBasicParams()
        assertTrue(app.texts().containsAll(listOf("1.35", "0.50", "24")))
        // Turned while asked, the screen is made again, and the question goes with the old one.
        app.type("1.35", "1.40")
        app.back()
        app.turnDevice()
        assertTrue(app.top is DeviceBasicParamsActivity && app.dialogs.isEmpty())
    }

    @Test
    fun basicParamsRefusedStayAndGivenUpAreDropped() {
        startOnOverview()
        openBasicParams()
        // The server refuses an empty value: the screen stays, with the edit.
        app.type("0.50", "")
        app.click(text(R.string.save))
        // (The loading dialog, which would take the back press, closes after the toast.)
        app.waitUntil("the refusal") { toast() == "Invalid value" && app.dialogs.isEmpty() }
        assertTrue(app.top is DeviceBasicParamsActivity)
        assertTrue("0.50" !in app.texts())
        // Giving the change up leaves without saving it.
        app.back()
        app.click(text(R.string.giveup_modify))
        assertTrue(app.top is MainActivity)
        openBasicParams()
        assertTrue("0.50" in app.texts())
        // Nothing changed: back leaves at once.
        app.back()
        assertTrue(app.top is MainActivity)
    }
}
