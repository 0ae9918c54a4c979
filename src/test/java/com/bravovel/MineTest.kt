/*
 * Exercises the Mine tab and the pages it opens: profile, avatar, nickname, password, language,
 * night mode, logout, account deletion, the privacy page, system messages and weekly reports. Most
 * tests create a fresh account with signUp straight over the backend's HTTP API; openMine then
 * stores its token and starts the app on the Mine tab. call and b64 build those HTTP requests and
 * parse their JSON answers. Outside input is played back through Robolectric shadows: smsCode
 * posts the captcha result, answerPermission answers the permission prompt, and camera or album
 * results arrive with a content stream registered for their URI.
 */
package com.bravovel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.LocaleList
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn.Companion.SAMPLE_PASSWORD
import backend.BackendStandIn.Companion.SAMPLE_PHONE
import com.bravovel.entity.SystemMessageItem
import com.bravovel.manager.ThemeManager
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.LoginActivity
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.ModifyNickActivity
import com.bravovel.ui.activity.SetPwdActivity
import com.bravovel.ui.activity.WebActivity
import com.bravovel.ui.fragment.IntelligentFragment
import com.bravovel.ui.fragment.MineFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.ByteArrayOutputStream
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import java.util.Locale
import kotlin.random.Random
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
import statics.StaticsManager

/** The Mine tab's pages, from the app's start with a stored login (as the app keeps it after a login). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class MineTest {
    @get:Rule
    val app = App()

    /**
     * Strings come from the top activity, so they follow the locale that activity runs in, which
     * matters after the switch to Persian.
     */
    private fun text(id: Int) = app.top.getString(id)

    @Test
    fun profileLoadsAndPullToRefreshReloadsIt() {
        val (phone, token) = signUp()
        openMine(token)
        // The phone shows masked: the first three digits, four stars, then digits from the eighth
        // on, so 13912345678 shows as 139****5678. A new account also shows the password-not-set
        // label.
        assertTrue(app.texts().containsAll(listOf("${phone.take(3)}****${phone.drop(7)}", text(R.string.right_now_set))))
        call("User/SetNickName", "userToken=$token&nickName=Renamed") // from the user's other phone
        // autoRefresh triggers the pull. The wait also needs the header closed, so the reload has
        // finished, not just started.
        val refresh = mine().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        app.waitUntil("the reloaded profile") { "Renamed" in app.texts() && !refresh.isRefreshing }
    }

    @Test
    fun avatarFromCameraOrAlbumIsUploaded() {
        val (phone, token) = signUp()
        openMine(token)
        // The head row opens a choice sheet. The disclosure is agreed first, then the runtime
        // permission prompt is answered, and only then does the camera intent go out.
        app.click(text(R.string.head))
        app.click(text(R.string.take_photo))
        app.click(text(R.string.agree_auth))
        answerPermission(true)
        // The capture intent's EXTRA_OUTPUT is where the app reads the photo. Registering a stream
        // there makes that read return these PNG bytes.
        val capture = app.outside.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val photo = image(0xFF3366CC.toInt())
        // The camera app writes the photo where it was asked to, then reports success.
        shadowOf(app.application.contentResolver).registerInputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, photo.inputStream())
        shadowOf(app.top).receiveResult(capture, Activity.RESULT_OK, null)
        // The upload counts as done when the server's avatar URL serves exactly these bytes.
        app.waitUntil("the photo's upload") { headPic(phone) contentEquals photo }

        app.click(text(R.string.head))
        app.click(text(R.string.album))
        app.click(text(R.string.agree_auth))
        answerPermission(true)
        val pick = app.outside.last { it.action == Intent.ACTION_PICK }
        // The album result carries the picked image's URI as its data, with a different colour's
        // bytes registered for it, so this upload is told apart from the first.
        val picked = Uri.parse("content://media/external/images/media/42")
        val album = image(0xFF22AA44.toInt())
        shadowOf(app.application.contentResolver).registerInputStream(picked, album.inputStream())
        shadowOf(app.top).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        app.waitUntil("the album image's upload") { headPic(phone) contentEquals album }
    }

    @Test
    fun refusedPhotoAccessPicksNothing() {
        openMine(app.backend.issueToken())
        app.click(text(R.string.head))
        app.click(text(R.string.album))
        app.click(text(R.string.agree_auth))
        // A denial gives the permanent-refusal toast, no pick intent, and the main screen stays.
        answerPermission(false)
        assertEquals(text(R.string.permission_auth_fail_forever), toast())
        assertTrue(app.outside.none { it.action == Intent.ACTION_PICK })
        assertTrue(app.top is MainActivity)
    }

    @Test
    fun nicknameIsChanged() {
        val (phone, token) = signUp()
        openMine(token)
        app.click(text(R.string.nick))
        // A new account's nickname is "User" plus the last four digits of its phone, and the field
        // is found by that text.
        app.type("User ${phone.takeLast(4)}", "Captain")
        app.click(text(R.string.save))
        app.waitUntil("the new nickname on Mine") { app.top is MainActivity && "Captain" in app.texts() }
        assertEquals("Captain", app.backend.userInfo(phone)!!["nickname"])
    }

    @Test
    fun emptyNicknameIsRefused() {
        openMine(app.backend.issueToken())
        app.click(text(R.string.nick))
        // Clearing the nickname is refused locally: a toast, the page stays open, and the server
        // keeps the old name.
        app.type("Sample User", "")
        app.click(text(R.string.save))
        assertEquals(text(R.string.nick_null), toast())
        assertTrue(app.top is ModifyNickActivity)
        assertEquals("Sample User", app.backend.userInfo()!!["nickname"])
    }

    @Test
    fun passwordIsSetForAnAccountWithoutOne() {
        val (phone, token) = signUp()
        openMine(token)
        app.click(text(R.string.pwd))
        assertTrue(app.top is SetPwdActivity)
        // The code goes to the new account's phone, past the captcha.
        val code = smsCode(phone) { app.click(text(R.string.send_code)) }
        app.type(text(R.string.plz_input_phone_vcode), code)
        app.type(text(R.string.plz_input_pwd), "river2024")
        app.type(text(R.string.confirm_pwd_again), "river2024")
        app.click(text(R.string.sure))
        app.waitUntil("Mine showing the password as set") { app.top is MainActivity && text(R.string.rreset_set) in app.texts() }
        // Logging in over the API with the new password returns status 1, which Gson parses as the
        // double 1.0.
        assertEquals(1.0, call("User/Login", "account=${b64(phone)}&password=${b64("river2024")}")["status"])
    }

    @Test
    fun passwordChangeChecksItsInput() {
        openMine(app.backend.issueToken())
        app.waitUntil("the password state") { text(R.string.rreset_set) in app.texts() }
        app.click(text(R.string.pwd))
        // Any code will do here, because the local checks stop the first three tries. Only the
        // last try reaches the server, which rejects it.
        app.type(text(R.string.plz_input_phone_vcode), "000000")
        val pwdField = app.find(text(R.string.plz_input_pwd))
        val againField = app.find(text(R.string.confirm_pwd_again))
        // Each triple fails before any request: all digits, too short, and a mismatched
        // confirmation. The two fields are found once and reused, since their hints disappear once
        // they hold text.
        for ((pwd, again, tip) in listOf(Triple("12345678", "12345678", R.string.tip_password_format_error),
                Triple("abc", "abc", R.string.tip_password_format_error), Triple("river2024", "river2025", R.string.tip_confirm_pwd_error))) {
            app.type(pwdField, pwd)
            app.type(againField, again)
            app.click(text(R.string.sure))
            assertTrue(text(tip) in app.texts())
        }
        app.type(againField, "river2024")
        app.click(text(R.string.sure))
        app.waitUntil("the server's answer") { toast() == "Wrong verification code" }
        assertTrue(app.top is SetPwdActivity)
        // The sample user's old password still logs in, so nothing changed on the server.
        assertEquals(1.0, call("User/Login", "account=${b64(SAMPLE_PHONE)}&password=${b64(SAMPLE_PASSWORD)}")["status"])
    }

    @Test
    fun persianChoiceSurvivesTheNextStart() {
        openMine(app.backend.issueToken())
        app.click(text(R.string.sys_lang))
        app.click(text(R.string.persian))
        app.click(text(R.string.complete))
        // The wait looks for a Persian label, the same one the test clicks after the restart.
        app.waitUntil("the main screen in Persian") { app.top is MainActivity && "من" in app.texts() }
        // Only one activity remains after the language change.
        assertEquals(1, app.activities.size)
        assertProjectPageShown()

        // The next start: a new process, with the system's language, runs MyApp again, then the launcher.
        app.activities.forEach { it.finish() }
        app.idle()
        val res = app.application.resources
        // The configuration is set back to US English, so only the stored choice can bring Persian
        // back when MyApp.onCreate runs again and the app starts.
        res.updateConfiguration(Configuration(res.configuration).apply { setLocales(LocaleList(Locale.US)) }, res.displayMetrics)
        app.application.onCreate()
        app.start()
        assertProjectPageShown()
        app.click("من")
        assertTrue("فارسی" in app.texts())
    }

    /** The first tab is selected on the main screen, and the page in view is its project page. */
    private fun assertProjectPageShown() {
        val main = app.top as MainActivity
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        // The page in view is the child whose left edge equals the pager's scroll offset. single
        // throws when none or several match.
        val shown = (0 until pager.childCount).map(pager::getChildAt).single { it.left == pager.scrollX }
        // Identity, not equality, against the view of the only IntelligentFragment.
        assertTrue(shown === main.supportFragmentManager.fragments.single { it is IntelligentFragment }.view)
    }

    @Test
    fun nightModeIsSwitchedAndSwitchedBack() {
        openMine(app.backend.issueToken())
        val main = app.top
        // The same view toggles night mode on and, on the second click below, off again.
        app.click(R.id.mode_aciv)
        assertTrue(main === app.top) // switched in place, on the Mine tab
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, UserPrefs.getUiMode())
        assertTrue(ThemeManager.isNightMode())
        // bg1 resolves through the top activity's context, so its value shows the night resources
        // are in use. The navigation bar takes the bottomNavTab colour.
        assertEquals(0xFF121417.toInt(), ContextCompat.getColor(app.top, R.color.bg1))
        assertEquals(ContextCompat.getColor(app.top, R.color.bottomNavTab), app.top.window.navigationBarColor)
        app.click(R.id.mode_aciv)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, UserPrefs.getUiMode())
        assertTrue(ThemeManager.isDayMode())
    }

    @Test
    fun logoutSignsOutAndOpensLogin() {
        val token = app.backend.issueToken()
        openMine(token)
        // Scrolls the logout row into view before clicking it.
        scrollTo(R.id.logout_actv)
        app.click(text(R.string.logout))
        app.waitUntil("the login screen") { app.top is LoginActivity }
        assertEquals(1, app.activities.size)
        assertFalse(UserSession.isLoggedIn())
        // Logout clears the stored token to an empty string. The server then answers status 0 for
        // that token, so the session ended there too.
        assertEquals("", UserPrefs.getUserToken())
        assertEquals(0.0, call("User/GetUserInfo", "userToken=$token")["status"])
    }

    @Test
    fun refusedSignOutKeepsTheSession() {
        val token = app.backend.issueToken()
        openMine(token)
        call("User/SignOut", "userToken=$token") // ended elsewhere: the server no longer knows it
        scrollTo(R.id.logout_actv)
        app.click(text(R.string.logout))
        // The refused sign-out shows up only as a toast. The session and the main screen stay.
        app.waitUntil("the server's answer") { toast() != null }
        assertTrue(app.top is MainActivity)
        assertTrue(UserSession.isLoggedIn())
    }

    @Test
    fun accountIsDeletedWithTheSmsCode() {
        val (phone, token) = signUp()
        openMine(token)
        scrollTo(R.id.unreg_actv)
        app.click(text(R.string.unregister_account))
        // Deletion needs a fresh SMS code obtained past the captcha. Afterwards the backend no
        // longer knows the phone and the app is back at the login alone.
        val code = smsCode(phone) { app.click(text(R.string.get_vcode)) }
        app.type(text(R.string.input_sms_code), code)
        app.click(text(R.string.sure))
        app.waitUntil("the login screen") { app.top is LoginActivity }
        assertEquals(1, app.activities.size)
        assertNull(app.backend.userInfo(phone))
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun accountDeletionNeedsTheRightCode() {
        val (phone, token) = signUp()
        openMine(token)
        scrollTo(R.id.unreg_actv)
        app.click(text(R.string.unregister_account))
        // The confirm button starts disabled.
        assertFalse(app.find(text(R.string.sure)).isEnabled)
        val send = app.find(text(R.string.get_vcode))
        smsCode(phone) { app.click(send) }
        // The app has the send's answer (its own toast shown) once its countdown starts; only then does the user type.
        app.waitUntil("the countdown") { !send.isEnabled }
        // A code that was not sent is wrong. The account survives, and the page closes back to the
        // main screen.
        app.type(text(R.string.input_sms_code), "000000")
        app.click(text(R.string.sure))
        app.waitUntil("the server's answer") { toast() == "Wrong verification code" }
        assertTrue(app.top is MainActivity)
        assertEquals(phone, app.backend.userInfo(phone)!!["phone"])
    }

    @Test
    fun privacyPolicyOpensInTheWebPage() {
        openMine(app.backend.issueToken())
        app.click(text(R.string.privacy_policy))
        assertTrue(app.top is WebActivity)
        assertTrue(text(R.string.privacy_policy) in app.texts())
        // The web view's last URL is the privacy policy page, and back returns to the main screen.
        assertEquals("https://static.app.example/protocol/PrivacyPolicy.html", shadowOf(app.top.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        app.back()
        assertTrue(app.top is MainActivity)
    }

    @Test
    fun systemMessagesLoadPageByPage() {
        // 21 notices are added. The first page holds 20, newest first, so "Notice 20" leads.
        repeat(21) { app.backend.addSystemMessage("Notice $it", "Message $it") }
        openMine(app.backend.issueToken())
        app.click(text(R.string.sys_msg))
        val list = app.top.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter's live data list is read, so the waits see items as pages are appended.
        @Suppress("UNCHECKED_CAST") val messages = (list.adapter as BaseQuickAdapter<SystemMessageItem, *>).data
        app.waitUntil("the first page") { messages.size == 20 }
        assertEquals("Notice 20", messages[0].title)
        // Scrolling to the last row loads the next page. Its last item is "Welcome", which is not
        // one of the added notices.
        list.scrollToPosition(list.adapter!!.itemCount - 1) // as a user scrolling to the end
        app.waitUntil("the next page") { messages.size > 20 }
        assertEquals("Welcome", messages.last().title)
        val refresh = app.top.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // A pull refresh drops the extra pages back to the first 20.
        refresh.autoRefresh()
        app.waitUntil("the first page again") { messages.size == 20 && !refresh.isRefreshing }
    }

    @Test
    fun weeklyReportOpensAndIsMarkedRead() {
        // The second argument, 2, comes back as orderId in the opened page's URL.
        val id = app.backend.addWeeklyReport(2, "Week 12 at Hilltop")
        openMine(app.backend.issueToken())
        app.click(text(R.string.weekly))
        app.waitUntil("the report list") { "Week 12 at Hilltop" in app.texts() }
        val row = app.find("Week 12 at Hilltop").parent as View
        // The tag shows while the report is unread. Opening it sets the backend status to 3, and
        // the tag is gone after returning.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.week_tag).visibility)
        app.click("Week 12 at Hilltop")
        assertTrue(app.top is WebActivity)
        val url = shadowOf(app.top.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The URL starts with the weekly reports base from StaticsManager and carries the report
        // id and the orderId.
        assertTrue(url, url.startsWith(StaticsManager.Statics_WeeklyNewsReports) && "weeklyReportId=$id" in url && "orderId=2" in url)
        app.waitUntil("the report marked read") { app.backend.weeklyStatus(id) == 3 }
        app.back()
        assertEquals(View.GONE, (app.find("Week 12 at Hilltop").parent as View).findViewById<View>(R.id.week_tag).visibility)
        // A pull reloads the list with a report added meanwhile, and the header closes.
        app.backend.addWeeklyReport(2, "Week 13 at Hilltop")
        val refresh = app.top.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        app.waitUntil("the new report, refreshed") { "Week 13 at Hilltop" in app.texts() && !refresh.isRefreshing }
    }

    private fun openMine(token: String) {
        // Stores consent and the token as a prior login would, starts the app, and switches to
        // Mine. The wait ends when the session's nickname is on screen, so the profile has loaded.
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(token)
        app.start()
        app.click(text(R.string.mine))
        app.waitUntil("the profile") { UserSession.getUserInfo()?.nickname?.let { it in app.texts() } == true }
    }

    /**
     * The MineFragment's root view in the main activity. first throws when there is none.
     */
    private fun mine() = (app.top as MainActivity).supportFragmentManager.fragments.first { it is MineFragment }.requireView()

    /** Scrolls the Mine page to the view, as a user does. */
    private fun scrollTo(id: Int) {
        // With immediate set to true, requestRectangleOnScreen asks the scrolling parents to bring
        // the view's own bounds into view at once.
        mine().findViewById<View>(id).run { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        app.idle()
    }

    /** Signs up a new number as an SMS-code login of an unknown number does; returns it and its login token. */
    private fun signUp(): Pair<String, String> {
        // An 8-digit random number after 139 gives an 11-digit phone such as 13912345678, so each
        // call makes a number the backend does not know yet.
        val phone = "139" + Random.nextInt(10_000_000, 100_000_000)
        call("VerifyCode/GetByMobile", "phone=${b64(phone)}")
        // Logging in with the code sent to an unknown number creates the account. Its token is
        // read from data.userToken.
        val data = call("User/OneKeyLoginVcode", "phone=${b64(phone)}&vcode=${app.backend.lastSmsCode(phone)}")["data"] as Map<*, *>
        return phone to data["userToken"] as String
    }

    /** Does [ask] (up to the captcha), passes the captcha as its page reports it, and returns the SMS code then sent. */
    private fun smsCode(phone: String, ask: () -> Unit): String {
        // As in LoginTest, the previous code is read first so the wait detects a new one.
        val before = app.backend.lastSmsCode(phone)
        ask()
        app.js("android", "getData", """{"ret":0,"ticket":"stand-in-ticket","randstr":"stand-in","errorCode":0}""")
        app.waitUntil("the SMS code") { app.backend.lastSmsCode(phone) != before }
        return app.backend.lastSmsCode(phone)!!
    }

    /** Answers the system's permission prompt that PermissionUtils' screen shows. */
    private fun answerPermission(grant: Boolean) {
        val asking = app.top
        // The top activity's last permission request gives both the permissions asked for and its
        // request code.
        val request = shadowOf(asking).lastRequestedPermission
        val permissions = request.requestedPermissions
        // The grant or denial is recorded on the application before the callback, so permission
        // checks the app makes in the callback see it.
        if (grant) shadowOf(app.application).grantPermissions(*permissions) else shadowOf(app.application).denyPermissions(*permissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same result.
        asking.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        // Idles a second for whatever the app does after the result.
        app.idle(1000)
    }

    /**
     * An 8x8 PNG in a single colour. Different colours give different bytes, so each upload can be
     * matched.
     */
    private fun image(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** The avatar the server serves for the user. */
    private fun headPic(phone: String) = (app.backend.userInfo(phone)!!["headurl"] as String).takeIf { it.isNotEmpty() }?.let { URL(it).readBytes() }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Base64 output can contain +, / and =, so it is URL-encoded as well.
     */
    private fun b64(s: String) = URLEncoder.encode(Base64.getEncoder().encodeToString(s.toByteArray()), "UTF-8")

    /**
     * Gson parses JSON numbers into doubles in an untyped Map, which is why status compares as 1.0
     * or 0.0.
     */
    private fun call(path: String, query: String): Map<*, *> =
        Gson().fromJson(URL("${app.backend.baseUrl}$path?$query").readText(), Map::class.java)
}
