/*
 * Drives the logged-in home page through the App rule, reading the project header and the visible
 * category tabs, and asking the backend directly for changes that another admin would make. Each
 * test saves privacy consent and a token before app.start(), so the launcher goes straight to
 * MainActivity. The project picker opens by tapping the header and switches only after the sure
 * button. Pull-to-refresh and tab dragging are done with synthetic touch gestures from swipe().
 * The tests cover the list with its sub-projects, the empty state, alarm badges and popups, the
 * weekly report card and tab reordering.
 */
package com.bravovel

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.network.NetworkManager
import com.bravovel.testing.App
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.NavigationOrderActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import statics.StaticsManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Intelligent tab: logged in, from the launcher, against a fresh backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class ProjectHomeTest {
    @get:Rule
    val app = App(ownBackend = true)
    private val backend get() = app.backend

    /**
     * Strings are resolved through the application context, so the result does not depend on which
     * activity or dialog is on top.
     */
    private fun text(id: Int, vararg args: Any) = app.application.getString(id, *args)
    /**
     * main_s formats a project's name as both the header and the picker show it; the tests compare
     * against it and tap it.
     */
    private val riverside get() = text(R.string.main_s, "Riverside Water Plant")
    private val hilltop get() = text(R.string.main_s, "Hilltop Pump Station")
    /**
     * The tab titles in the order the backend gives them; dragReordersCategoryTabs also filters
     * screen texts by this list.
     */
    private val categories = listOf("Overview", "Pre-treatment", "Reverse Osmosis")

    /**
     * Consent and token must be stored before start; otherwise the launcher would not reach
     * MainActivity and the assertion fails. noProjectShowsAddProject passes a token from an SMS
     * login instead of the default.
     */
    private fun startLoggedIn(token: String = backend.issueToken()) {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(token)
        app.start()
        assertTrue(app.top is MainActivity)
    }

    /** A text on the home page (under any dialogs). */
    private fun home(id: Int) = app.activities.first().findViewById<TextView>(id)
    /**
     * Reads from the first activity, so the header can still be checked while a picker, a popup or
     * another screen is on top.
     */
    private fun header() = home(R.id.project_actv).text.toString()
    /**
     * Only tab titles that are currently shown count, in view-tree order, which is the order of
     * the tabs on screen.
     */
    private fun tabs() = views(app.top.window.decorView).filter { it.id == R.id.tv_tab_title && it.isShown }
        .map { (it as TextView).text.toString() }.toList()

    /**
     * Lazy depth-first walk that yields a parent before its children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** Another admin's change, straight to the backend: POST path?query with a JSON body; returns the answer. */
    private fun post(path: String, query: String, json: String): String {
        // The query is appended as given, without encoding, so callers must pass values that are
        // already valid in a URL.
        val c = URL("${backend.baseUrl}$path?$query").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // An empty body writes zero bytes, but doOutput still makes this a POST.
        c.outputStream.use { it.write(json.toByteArray()) }
        // Reading the input stream sends the request; HttpURLConnection throws on an error status,
        // which fails the test.
        return c.inputStream.bufferedReader().readText()
    }

    /** A finger on [view] at ([x], [from]) moving to ([x], [to]) and lifting. */
    private fun swipe(view: View, x: Float, from: Float, to: Float) {
        // Every event of one gesture shares this down time, and each event gets the current time
        // as its event time.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, from)
        // Twenty evenly spaced moves, with about one frame between them; for example, 50 to 650
        // moves 30 px per step.
        for (i in 1..20) {
            touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 20)
            app.idle(16)
        }
        touch(MotionEvent.ACTION_UP, to)
        // The pause lets fling, refresh and drop animations finish before anything is checked.
        app.idle(1000)
    }

    @Test
    fun homeListsProjectsWithSubProjectsAndSwitchesProject() {
        startLoggedIn()
        app.waitUntil("the first project") { header() == riverside }
        assertEquals(categories, tabs())
        assertEquals(1, NetworkManager.getInstance().unreadCount)

        // Another admin merges a device into Riverside; pulling the list down shows it as a sub-project.
        post("Product/AddOrder", "userToken=${backend.issueToken()}", """{"productStoreCode":"BV-1005","checkResult":3,"mergeOrderId":1}""")
        val refresh = app.find(R.id.refresh_layout) as SmartRefreshLayout
        // A 600 px drag down from near the top is enough to pass the refresh threshold of
        // SmartRefreshLayout.
        swipe(refresh, refresh.width / 2f, 50f, 650f)
        // RefreshState.None after the pull means the reload has ended, not merely started.
        app.waitUntil("the refresh to end") { refresh.state == RefreshState.None }
        app.click(riverside)
        val sub = text(R.string.sub_s, "Riverside Water Plant BV-1005")
        val shown = app.texts()
        // indexOf gives -1 for a missing text, which fails the range check. The message shows the
        // whole list when the order is wrong.
        assertTrue(shown.toString(), shown.indexOf(riverside) in 0 until shown.indexOf(sub) && shown.indexOf(sub) < shown.indexOf(hilltop))
        app.click(sub)
        app.click(text(R.string.sure))
        assertEquals(sub, header())
        // The unread count follows the chosen project: 1 for Riverside at the start, 3 after
        // switching to the sub-project.
        assertEquals(3, NetworkManager.getInstance().unreadCount)
        assertEquals(categories, tabs())
        app.click("Reverse Osmosis")
        // The category page loads on its own after the tab is tapped, so its first item is waited
        // for.
        app.waitUntil("the category page") { app.texts().any { it.startsWith("Reverse Osmosis 1") } }
    }

    @Test
    fun noProjectShowsAddProject() {
        // The backend's SMS endpoints take the phone number Base64-encoded.
        val phone = Base64.getEncoder().encodeToString("13900139000".toByteArray())
        post("VerifyCode/GetByMobile", "phone=$phone", "")
        // lastSmsCode reads the code that the backend recorded for the request above.
        val login = post("User/OneKeyLoginVcode", "phone=$phone&vcode=${backend.lastSmsCode("13900139000")}", "")
        // The !! makes a login answer without userToken fail the test here.
        startLoggedIn(Regex("\"userToken\":\"([^\"]+)\"").find(login)!!.groupValues[1])
        app.waitUntil("the empty state") { text(R.string.plz_contact_manager_to_add_proj) in app.texts() }
        assertEquals(text(R.string.no_proj_yet), header())
        assertTrue(app.texts().contains(text(R.string.add_new_project)))
        assertTrue(tabs().isEmpty())
        // The empty state replaces the generic no-data text.
        assertFalse(text(R.string.no_data) in app.texts())
    }

    @Test
    fun unreadAlarmsShowBadgeCardAndPopOneByOne() {
        // Alarms are added before start, so the first unread fetch already includes them: one on
        // project 1 and two on project 2.
        val alarms = listOf(backend.addAlarm(1, "Leak"), backend.addAlarm(2, "Low level"), backend.addAlarm(2, "Dry run"))
        startLoggedIn()
        // Only project 1's single alarm is counted, because Riverside is the chosen project.
        app.waitUntil("the badge") { home(R.id.alarm_actv).isShown && home(R.id.alarm_actv).text == "1" }
        assertEquals("Pre-treatment 1: Leak", home(R.id.description_text).text.toString())
        // The popups: this project's alarm first, then the other project's, newest first.
        app.waitUntil("the alarm popup") { text(R.string.knew) in app.texts() }
        // The alarm appears twice: once in the card under the badge and once in the popup.
        assertEquals(2, app.texts().count { it == "Pre-treatment 1: Leak" })
        app.click(text(R.string.knew))
        app.waitUntil("the other project's alarm") { "Pre-treatment 1: Dry run" in app.texts() }
        assertTrue(app.texts().contains("Hilltop Pump Station"))
        app.click(text(R.string.knew))
        // Acknowledging a popup for another project leaves the chosen project unchanged; only
        // view_now switches it.
        assertEquals(riverside, header())
        app.waitUntil("the last alarm") { "Pre-treatment 1: Low level" in app.texts() }
        app.click(text(R.string.view_now))
        app.waitUntil("the other project") { header() == hilltop }
        // After view_now the count is that of Hilltop's alarms.
        assertEquals(2, NetworkManager.getInstance().unreadCount)
        assertTrue(app.dialogs.isEmpty())
        // Each popup acknowledged its push: nothing is unread any more, and the badge goes.
        assertTrue(alarms.all(backend::alarmRead))
        app.waitUntil("the badge to go") { !home(R.id.alarm_actv).isShown }
    }

    @Test
    fun badgeShowsAtMost99() {
        // With 100 unread alarms the badge does not print the number; it caps at 99+.
        repeat(100) { backend.addAlarm(1) }
        startLoggedIn()
        app.waitUntil("the badge") { home(R.id.alarm_actv).text == "99+" }
    }

    @Test
    fun weeklyReportCardIgnoreAndView() {
        startLoggedIn()
        app.waitUntil("the weekly report card") { text(R.string.ignore) in app.texts() }
        app.click(text(R.string.ignore))
        assertFalse(text(R.string.ignore) in app.texts())
        app.click(riverside)
        app.click(hilltop)
        app.click(text(R.string.sure))
        app.waitUntil("Hilltop's weekly report card") { text(R.string.view) in app.texts() }
        app.click(text(R.string.view))
        // The report page receives its address as the extra_url intent extra; orderId=2 shows that
        // it is Hilltop's report.
        val page = app.top.intent.getStringExtra("extra_url")!!
        assertTrue(page, page.startsWith(StaticsManager.Statics_WeeklyNewsReports) && page.contains("orderId=2"))
        // Ignored is status 2, viewed is status 3 (newest report first).
        app.waitUntil("both reports marked") {
            val list = post("Device/GetWeeklyList", "userToken=${backend.issueToken()}&pageIndex=1&pageSize=20", "")
            // The regex takes the single digit before each report's closing brace, in the order
            // the list returns them.
            Regex("\"status\":(\\d)}").findAll(list).map { it.groupValues[1] }.toList() == listOf("3", "2", "3")
        }
    }

    @Test
    fun dragReordersCategoryTabs() {
        startLoggedIn()
        app.waitUntil("the tabs") { tabs().size == 3 }
        app.click(R.id.order_aciv)
        assertTrue(app.top is NavigationOrderActivity)
        // Overview's handle dragged below Reverse Osmosis.
        val list = app.find(R.id.recycler_view) as RecyclerView
        // The drag starts on the first row's handle.
        val handle = list.getChildAt(0).findViewById<View>(R.id.iconIv)
        // The handle's centre in the list's coordinates: its window y minus the list's window y,
        // plus half its height.
        val at = IntArray(2).also(handle::getLocationInWindow)[1] - IntArray(2).also(list::getLocationInWindow)[1] + handle.height / 2f
        // The drag moves by the distance between the bottoms of rows 0 and 2, plus 2 px so the row
        // clearly passes the last one; with 50 px rows that is 102 px.
        swipe(list, handle.left + handle.width / 2f, at, at + list.getChildAt(2).bottom - list.getChildAt(0).bottom + 2)
        // Filtering the screen texts to the category names gives their order on the page.
        assertEquals(listOf("Pre-treatment", "Reverse Osmosis", "Overview"), app.texts().filter { it in categories })
        app.click(text(R.string.app_monitor_alarm_save_set))
        app.waitUntil("the home page") { app.top is MainActivity }
        // The home tabs pick up the saved order after returning, so they are polled for it.
        app.waitUntil("the new order") { tabs() == listOf("Pre-treatment", "Reverse Osmosis", "Overview") }
    }
}
