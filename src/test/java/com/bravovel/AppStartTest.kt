/*
 * Checks first launch under Robolectric: the consent prompt, what agreeing or refusing does, and
 * that a stored token leads straight to the main screen. The consent test also records screens.
 * show() writes each screen's activity, its showing dialogs and its texts, plus a picture when one
 * can be drawn, into the directory named by start.dir. It does nothing when that property is
 * missing. With start.login set, the test goes on through the SMS login: it passes the captcha
 * result through the page's script bridge and reads the code from the backend.
 */
package com.bravovel

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.testing.AppExit
import com.bravovel.ui.activity.LoginActivity
import com.bravovel.ui.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class AppStartTest {
    @get:Rule
    val app = App()

    private fun text(id: Int) = app.application.getString(id)

    /**
     * Also the start command (tools/start.sh): with -Dstart.dir=DIR each screen's texts go to DIR/screens.txt
     * and its picture to DIR/screen-N.png; with -Dstart.login=PHONE it goes on through the SMS-code login.
     */
    @Test
    fun firstStartAsksConsentThenShowsLogin() {
        app.start()
        assertTrue(app.texts().containsAll(listOf(text(R.string.privacy_policy), text(R.string.agree))))
        show()
        app.click(text(R.string.agree))
        assertTrue(UserPrefs.isPrivacyAgreed())
        assertTrue(app.top is LoginActivity)
        // Exactly one activity remains after agreeing, so no earlier screen stays under login.
        assertEquals(1, app.activities.size)
        assertFalse(UserSession.isLoggedIn())
        show()

        // Without the property the test ends here, so the login part runs only from the start
        // command.
        val phone = System.getProperty("start.login") ?: return
        app.type(text(R.string.plz_input_phone_num), phone)
        app.click(text(R.string.get_vcode))
        show()
        // The captcha page's button, as its script reports it.
        app.js("android", "getData", """{"ret":0,"ticket":"stand-in-ticket","randstr":"stand-in","errorCode":0}""")
        app.waitUntil("the SMS code for $phone") { app.backend.lastSmsCode(phone) != null }
        app.type(text(R.string.plz_input_phone_vcode), app.backend.lastSmsCode(phone)!!)
        app.click(text(R.string.login))
        app.waitUntil("the main screen") { app.top is MainActivity }
        app.pass(2000)
        show()
    }

    @Test
    @Config(shadows = [AppExit::class], instrumentedPackages = ["com.blankj.utilcode.util"])
    fun refusingConsentExits() {
        val splash = app.start()
        app.click(text(R.string.no_agree))
        // The AppExit shadow's exited flag shows that the app asked to quit.
        assertTrue(AppExit.exited)
        assertTrue(splash.isFinishing)
        assertTrue(app.activities.isEmpty())
        assertFalse(UserPrefs.isPrivacyAgreed())
    }

    @Test
    fun loggedInStartOpensMain() {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(app.backend.issueToken())
        app.start()
        assertTrue(app.top is MainActivity)
        assertEquals(1, app.activities.size)
    }

    /**
     * Counts show() calls within one test, naming the pictures screen-1.png, screen-2.png and so
     * on.
     */
    private var screens = 0

    private fun show() {
        // Returns at once when start.dir is unset, so plain test runs write nothing.
        val dir = File(System.getProperty("start.dir") ?: return).apply { mkdirs() }
        val png = File(dir, "screen-${++screens}.png")
        // Only dialog fragments whose dialog is showing are named, joined after the activity's
        // name with " + ".
        val dialogs = (app.top as FragmentActivity).supportFragmentManager.fragments
            .filter { it is DialogFragment && it.dialog?.isShowing == true }.map { it.javaClass.simpleName }
        val title = (listOf(app.top.javaClass.simpleName) + dialogs).joinToString(" + ")
        // When picture returns false, a note replaces the file path in the heading.
        val picture = if (app.picture(png)) png.path else "no picture: Robolectric has no native graphics here"
        File(dir, "screens.txt").appendText("--- screen $screens: $title ($picture)\n" + app.texts().joinToString("\n", postfix = "\n"))
    }
}
