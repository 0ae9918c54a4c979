/*
 * Drives the admin-account screens under Robolectric through the App rule. Each test stores
 * consent and a backend token, starts the app and goes to Mine, then admin accounts. Projects are
 * switched through a picker dialog. Admins are added or changed both through the UI and directly
 * through the backend's SetOrganManager URL. Results are awaited with waitUntil because loading is
 * asynchronous. Random phone numbers keep admins made by one run from clashing with others.
 */
package com.bravovel

import android.view.View
import android.widget.TextView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.AdminAccountManageActivity
import com.bravovel.ui.activity.AdminSetActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.net.URL
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The project admins (Mine → Admin accounts), from the app's start with the sample owner's stored login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class AdminTest {
    @get:Rule
    val app = App()

    /**
     * Formats through the activity on top, so an activity must already be started.
     */
    private fun text(id: Int, vararg args: Any) = app.top.getString(id, *args)

    @Test
    fun adminListFollowsTheChosenProject() {
        val token = app.backend.issueToken()
        // An admin only the second project has, added from the owner's other phone.
        URL("${app.backend.baseUrl}User/SetOrganManager?userToken=$token&orderId=2&phone=${newPhone()}&userName=Hilltop+Operator&readWrite=1&status=1").readText()
        openAdmins(token)
        // Before any switch the header names the first project, and the admin added only to the
        // second project is not listed.
        assertTrue(text(R.string.main_s, "Riverside Water Plant") in app.texts())
        assertFalse("Hilltop Operator" in app.texts())
        // Tapping the header opens the project picker; choosing the second project and confirming
        // reloads the list.
        app.click(text(R.string.main_s, "Riverside Water Plant"))
        app.click(text(R.string.main_s, "Hilltop Pump Station"))
        app.click(text(R.string.sure))
        app.waitUntil("the second project's admins") { "Hilltop Operator" in app.texts() }
        assertTrue(text(R.string.main_s, "Hilltop Pump Station") in app.texts())
        // A pull reloads the list with an admin added meanwhile, and the header closes.
        URL("${app.backend.baseUrl}User/SetOrganManager?userToken=$token&orderId=2&phone=${newPhone()}&userName=Hilltop+Relief&readWrite=1&status=1").readText()
        val refresh = app.top.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        val admins = (app.top as AdminAccountManageActivity).mAdapter.data
        // Waiting on both the new entry and isRefreshing means the reload has finished and the
        // header has closed, not only that data arrived.
        app.waitUntil("the new admin, refreshed") { admins.any { it.userName == "Hilltop Relief" } && !refresh.isRefreshing }
    }

    @Test
    fun adminIsCreatedThenEdited() {
        // Kept so the edit form can later be checked to show this same number.
        val phone = newPhone()
        openAdmins(app.backend.issueToken())
        app.click(text(R.string.add_admin))
        assertTrue(app.top is AdminSetActivity)
        app.type(text(R.string.plz_input_account), phone)
        app.type(text(R.string.input_name), "Night Shift")
        // Picks view-only permission, which the list row then shows through the form_permission
        // text.
        app.click(text(R.string.view))
        app.click(text(R.string.save))
        app.waitUntil("the new admin in the list") { app.top is AdminAccountManageActivity && "Night Shift" in app.texts() }
        assertTrue(text(R.string.form_permission, text(R.string.view)) in row("Night Shift"))

        // The delete_btn in the row beside the name opens that admin's edit form, prefilled with
        // its phone, as the next assertion checks.
        app.click((app.find("Night Shift").parent as View).findViewById<View>(R.id.delete_btn))
        assertTrue(phone in app.texts())
        app.click(text(R.string.disable))
        app.click(text(R.string.save))
        // The status is matched as one string: form_permission_status followed directly by
        // Disabled.
        app.waitUntil("the admin shown disabled") { app.top is AdminAccountManageActivity && text(R.string.form_permission_status) + "Disabled" in row("Night Shift") }
    }

    @Test
    fun adminNeedsANameAndAPhoneNumber() {
        openAdmins(app.backend.issueToken())
        app.click(text(R.string.add_admin))
        val save = app.find(text(R.string.save))
        // Save stays disabled until both name and account are filled; the badly formatted number
        // is left to the server, whose rejection comes as a toast while the form stays open.
        assertFalse(save.isEnabled)
        app.type(text(R.string.input_name), "Someone")
        assertFalse(save.isEnabled)
        app.type(text(R.string.plz_input_account), "12345")
        app.click(save)
        app.waitUntil("the server's answer") { toast() == "Invalid phone number" }
        assertTrue(app.top is AdminSetActivity)
    }

    private fun openAdmins(token: String) {
        // Consent and token are stored before start so the app skips the consent and login
        // screens.
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(token)
        app.start()
        app.click(text(R.string.mine))
        app.click(text(R.string.admin_account_manage))
        // Sample User is listed for the first project, so seeing it marks the list as loaded.
        app.waitUntil("the first project's admins") { "Sample User" in app.texts() }
    }

    /** The texts of the list row that shows [name]. */
    private fun row(name: String): List<String> {
        val row = app.find(name).parent as android.view.ViewGroup
        // Only direct TextView children count; text nested deeper in the row is ignored.
        return (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }
    }

    /**
     * 137 plus eight digits from 10,000,000 to 99,999,999 always gives 11 digits, e.g.
     * 13712345678.
     */
    private fun newPhone() = "137" + Random.nextInt(10_000_000, 100_000_000)

    /**
     * Null when no toast was shown or the toast has no standard message view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
