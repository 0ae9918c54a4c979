/*
 * Drives the login screens end to end through the App rule, which types into views and clicks them
 * by their visible text. The tests answer the captcha page through its JavaScript bridge and
 * deliver WeChat authorization answers as the SDK does. They check the results against
 * UserSession, UserPrefs and the backend that App exposes. The helpers run in order: startAtLogin
 * stores consent and starts at LoginActivity, requestCode gets an SMS code past the captcha, and
 * loggedIn waits for MainActivity and checks the stored user.
 */
package com.bravovel

import android.os.Bundle
import android.widget.TextView
import backend.BackendStandIn.Companion.SAMPLE_PASSWORD
import backend.BackendStandIn.Companion.SAMPLE_PHONE
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.BindPhoneActivity
import com.bravovel.ui.activity.LoginActivity
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.SetPwdActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The logins (SMS code with captcha, password, WeChat), password reset and phone binding. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class LoginTest {
    @get:Rule
    val app = App()

    private fun text(id: Int, vararg args: Any) = app.application.getString(id, *args)
    /**
     * Reads the newest toast's text through the standard message TextView in its view. It is null
     * when no toast has shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    private fun shows(id: Int) = text(id) in app.texts()

    private fun startAtLogin() {
        // Consent is stored before the start. Without it, the start shows the agree prompt (as
        // MainScreenTest clicks through) instead of the login.
        UserPrefs.setPrivacyAgreed()
        app.start()
        assertTrue(app.top is LoginActivity)
    }

    /** The captcha page's result, as its script reports it (ret 0 and no error: passed). */
    private fun captcha(errorCode: Int = 0) =
        app.js("android", "getData", """{"ret":0,"ticket":"stand-in-ticket","randstr":"stand-in","errorCode":$errorCode}""")

    /** Types [phone] (unless [typed]), taps [button] and passes the captcha; returns the SMS code the stand-in sent. */
    private fun requestCode(phone: String, button: String = text(R.string.get_vcode), typed: Boolean = false): String {
        // The previous code is read first so the wait below can tell a newly sent code from one
        // sent earlier in the same test.
        val before = app.backend.lastSmsCode(phone)
        if (!typed) app.type(text(R.string.plz_input_phone_num), phone)
        app.click(button)
        // The button must open the bundled captcha page before any code is sent. The page's result
        // then goes back through its android bridge.
        assertEquals("file:///android_asset/captcha-zh.html", app.webPage())
        captcha()
        app.waitUntil("a new SMS code for $phone") { app.backend.lastSmsCode(phone) != before }
        return app.backend.lastSmsCode(phone)!!
    }

    private fun loggedIn(phone: String?) {
        app.waitUntil("the main screen") { app.top is MainActivity }
        // Exactly one activity remains, so the login screens were finished, not left under the
        // main screen.
        assertEquals(1, app.activities.size)
        assertTrue(UserSession.isLoggedIn())
        // Callers pass null for the WeChat account that bound a phone: the session's user info has
        // no phone there, while the backend lists the account under the bound number.
        assertEquals(phone, UserSession.getUserInfo()?.phone)
    }

    @Test
    fun smsCodeLoginWithCaptchaAndCountdown() {
        startAtLogin()
        val code = requestCode(SAMPLE_PHONE)
        // The send button's text turns into the countdown starting at 60, and the button stays
        // disabled while counting.
        app.waitUntil("the countdown") { text(R.string.app_login_count_down_text, 60) in app.texts() }
        assertFalse(app.find(text(R.string.app_login_count_down_text, 60)).isEnabled)
        // Idling through 61 seconds runs the countdown past zero, so the send button comes back
        // enabled.
        app.idle(61_000)
        assertTrue(app.find(text(R.string.app_login_send_v_code_text)).isEnabled)
        app.type(text(R.string.plz_input_phone_vcode), code)
        app.click(text(R.string.login))
        loggedIn(SAMPLE_PHONE)
        // A successful login stores the phone as the last one used.
        assertEquals(SAMPLE_PHONE, UserPrefs.lastLoginPhoneNum)
    }

    @Test
    fun smsCodeLoginChecksPhoneCaptchaAndCode() {
        startAtLogin()
        // With an empty phone, and then a ten-digit one, the check stops before the captcha. Only
        // an inline message shows, and no dialog opens.
        app.click(text(R.string.get_vcode))
        assertTrue(shows(R.string.app_login_try_empty_phone))
        app.type(text(R.string.plz_input_phone_num), "1380013800")
        app.click(text(R.string.get_vcode))
        assertTrue(shows(R.string.app_login_try_invalid_phone))
        assertTrue(app.dialogs.isEmpty())

        val phone = "13700137000"
        // The phone field is found now by the text it holds.
        app.type(app.find("1380013800"), phone)
        app.click(text(R.string.get_vcode))
        // A captcha result with a nonzero errorCode counts as a failure: a toast, no dialog, and
        // no code sent for that phone.
        captcha(errorCode = 1)
        assertEquals(text(R.string.verify_failed), toast())
        assertTrue(app.dialogs.isEmpty())
        assertNull("no code sent", app.backend.lastSmsCode(phone))

        // The real code with a digit appended is a wrong code. The server's message shows and the
        // login screen stays.
        app.type(text(R.string.plz_input_phone_vcode), requestCode(phone, typed = true) + "1")
        app.click(text(R.string.login))
        app.waitUntil("the server's answer") { "Wrong verification code" in app.texts() }
        assertTrue(app.top is LoginActivity)
    }

    @Test
    fun passwordLoginAndItsChecks() {
        startAtLogin()
        // Clicking this title switches to the password form, whose password field is typed into
        // next.
        app.click(text(R.string.title_code_login))
        app.type(text(R.string.plz_input_phone_num), SAMPLE_PHONE)
        app.type(text(R.string.plz_input_pwd), "12345678")
        app.click(text(R.string.login))
        // An all-digit password fails the local format check before any request. The mixed one
        // passes it and gets the server's rejection instead.
        assertTrue("all digits", shows(R.string.password_error))
        app.type(app.find("12345678"), "abc99999")
        app.click(text(R.string.login))
        app.waitUntil("the server's answer") { "Wrong phone number or password" in app.texts() }

        app.type(app.find("abc99999"), SAMPLE_PASSWORD)
        app.click(text(R.string.login))
        loggedIn(SAMPLE_PHONE)
    }

    @Test
    fun forgotPasswordResetsIt() {
        startAtLogin()
        app.click(text(R.string.title_code_login))
        app.click(text(R.string.forget_pwd))
        assertTrue(app.top is SetPwdActivity && shows(R.string.text_reset))
        // The finally block runs whether or not the steps pass, because the reset changes the
        // sample user's password.
        try {
            val code = requestCode(SAMPLE_PHONE, text(R.string.send_code))
            app.type(text(R.string.plz_input_phone_vcode), code)
            app.type(text(R.string.plz_input_pwd), "new12345")
            // The confirmation first mismatches, then the password is all digits, then both match.
            // Each of the first two stops at its local tip.
            app.type(text(R.string.confirm_pwd_again), "new12346")
            app.click(text(R.string.sure))
            assertTrue(shows(R.string.tip_confirm_pwd_error))
            app.type(app.find("new12346"), "12345678")
            app.click(text(R.string.sure))
            assertTrue(shows(R.string.tip_password_format_error))
            app.type(app.find("12345678"), "new12345")
            app.click(text(R.string.sure))
            app.waitUntil("back at the login") { app.top is LoginActivity }

            app.type(text(R.string.plz_input_phone_num), SAMPLE_PHONE)
            app.type(text(R.string.plz_input_pwd), "new12345")
            app.click(text(R.string.login))
            loggedIn(SAMPLE_PHONE)
        } finally {
            // The sample user's password as the other tests know it.
            fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())
            // Asks the backend directly for a fresh code with the given smsType, then resets the
            // password with that code. Phone and password go Base64-encoded in the query.
            URL("${app.backend.baseUrl}VerifyCode/GetByMobile?smsType=22&phone=${b64(SAMPLE_PHONE)}").readText()
            URL("${app.backend.baseUrl}User/ResetPassword?account=${b64(SAMPLE_PHONE)}&newPwd=${b64(SAMPLE_PASSWORD)}" +
                "&code=${app.backend.lastSmsCode(SAMPLE_PHONE)}").readText()
        }
    }

    /** WeChat answers the authorization through WXEntryActivity, as its SDK sends it. */
    private fun wechatAnswers(code: String, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        // Builds the response bundle as the SDK serializes it, with the fixed state and the SDK's
        // token key. It is sent to this app's own package, and the idle afterwards lets the app
        // handle it.
        val resp = SendAuth.Resp().also { it.code = code; it.errCode = errCode; it.state = "bravovel_login" }
        MMessageActV2.send(app.application, MMessageActV2.Args().apply {
            targetPkgName = app.application.packageName
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        app.idle()
    }

    @Test
    fun wechatLogin() {
        startAtLogin()
        app.click(text(R.string.wechat_login))
        // With no WeChat client on the device, the click only shows a toast. The answers below are
        // delivered anyway.
        assertEquals("the SDK finds no WeChat app", text(R.string.no_wechat_client), toast())
        // A user-cancel answer changes nothing: half a second later only LoginActivity is open.
        wechatAnswers(app.backend.wechatCode(), BaseResp.ErrCode.ERR_USER_CANCEL)
        app.pass(500)
        assertTrue(app.top is LoginActivity && app.activities.size == 1)

        wechatAnswers(app.backend.wechatCode())
        loggedIn(SAMPLE_PHONE)
    }

    @Test
    fun wechatAccountWithoutPhoneBindsOne() {
        startAtLogin()
        // An empty argument yields a WeChat code whose account has no phone, which leads to
        // BindPhoneActivity.
        wechatAnswers(app.backend.wechatCode(""))
        app.waitUntil("the bind phone screen") { app.top is BindPhoneActivity }
        val phone = "13900139000"
        val code = requestCode(phone)
        app.type(text(R.string.plz_input_phone_vcode), code)
        app.click(text(R.string.bind))
        loggedIn(null)
        // The newly bound number now carries the WeChat account's nickname on the backend.
        assertEquals("WeChat user", app.backend.userInfo(phone)?.get("nickname"))
    }

    @Test
    fun bindPhoneChecksAndExit() {
        startAtLogin()
        wechatAnswers(app.backend.wechatCode(""))
        app.waitUntil("the bind phone screen") { app.top is BindPhoneActivity }
        app.click(text(R.string.get_vcode))
        // Asking for a code with an empty phone shows an inline message.
        assertTrue(shows(R.string.load_login_string58))
        val code = requestCode(SAMPLE_PHONE)
        app.type(text(R.string.plz_input_phone_vcode), code)
        app.click(text(R.string.bind))
        // The sample phone already belongs to a user, so the server refuses to bind it. Exit then
        // returns to the login without a session.
        app.waitUntil("the server's answer") { "This phone number is already bound" in app.texts() }

        app.click(text(R.string.exit))
        app.waitUntil("the login screen") { app.top is LoginActivity }
        assertFalse(UserSession.isLoggedIn())
    }
}
