/*
 * Starts the app with a token the backend issued and checks the main screen: push device
 * registration, tab switching, the double back press to exit, and the update offer. The backend's
 * latestVersion, updateForced and apk fields decide the offer and the download. Each test sets
 * them before the start, and the @After method sets them back. Notifications are read through
 * Robolectric's shadow NotificationManager, and intents sent to other apps through app.outside.
 */
package com.bravovel

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import cn.jpush.android.api.JPushInterface
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.testing.AppExit
import com.bravovel.ui.activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen after the start, and the update check, download and install it runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class MainScreenTest {
    @get:Rule
    val app = App()

    private fun text(id: Int) = app.application.getString(id)
    private val main get() = app.top as MainActivity
    /**
     * The getter reads the shadow on each use, so it sees notifications posted since the last
     * look.
     */
    private val notifications get() = shadowOf(app.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun sameVersionAgain() {
        // The update settings are reset after each test: version 1.0.0, not forced, and an apk of
        // 64 * 1024 = 65,536 bytes, each it % 251, so the values run 0..250 and repeat.
        app.backend.latestVersion = "1.0.0"
        app.backend.updateForced = false
        app.backend.apk = ByteArray(64 * 1024) { (it % 251).toByte() }
    }

    private fun startLoggedIn() {
        UserPrefs.setPrivacyAgreed()
        // A token the backend issued counts as a stored login, so the start reaches MainActivity.
        UserSession.saveUserToken(app.backend.issueToken())
        app.start()
        app.waitUntil("the main screen") { app.top is MainActivity }
    }

    /** Consent given on the way in, so the device registers for push with its id, model and push id. */
    @Test
    @Config(shadows = [AppExit::class], instrumentedPackages = ["com.blankj.utilcode.util"])
    fun mainRegistersDeviceSwitchesTabsAndBackExits() {
        // 0.9.5 is older than the 1.0.0 that the reset uses, so no update dialog should follow.
        app.backend.latestVersion = "0.9.5"
        UserSession.saveUserToken(app.backend.issueToken())
        app.start()
        // No consent is stored beforehand, so the start stops at the agree prompt.
        app.click(text(R.string.agree))
        assertTrue(app.top is MainActivity)
        app.waitUntil("Device/SetDevice") { app.backend.pushDevice() != null }
        val device = app.backend.pushDevice()!!
        // The registration the backend received carries the app's device id, the push registration
        // id, a device model name, and the fixed os, loginStatus and lang fields.
        assertEquals(MyApp.app.deviceId, device["deviceId"])
        assertTrue(device["deviceId"]!!.isNotEmpty() && device["mobileName"]!!.isNotBlank())
        assertEquals(JPushInterface.getRegistrationID(app.application), device["jpushToken"])
        assertTrue(device["jpushToken"]!!.isNotEmpty())
        assertEquals("2" to "1", device["os"] to device["loginStatus"])
        assertEquals("cn", device["lang"])
        app.pass(500)
        assertTrue("older version: no update offered", app.dialogs.isEmpty())

        app.click(text(R.string.mine))
        // Page 1 is the Mine tab, and both tab icons switch between their selected and unselected
        // drawables.
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals(R.drawable.rounded_my_sel, shadowOf(main.mBinding.mineIcon.drawable).createdFromResId)
        assertEquals(R.drawable.rounded_zhineng_unsel, shadowOf(main.mBinding.homeIcon.drawable).createdFromResId)
        app.waitUntil("the user on the Me tab") { "Sample User" in app.texts() }
        // The first back press returns to page 0. The next one only shows the exit prompt, and
        // only the press after it exits, as AppExit's shadow records.
        app.back()
        assertEquals(0, main.mBinding.viewPager.currentItem)
        app.back()
        assertTrue(text(R.string.again_click_exit) in app.texts())
        assertFalse(AppExit.exited)
        app.back()
        assertTrue(AppExit.exited)
    }

    @Test
    fun updateDownloadsTheApkAndOffersItsInstall() {
        // 1.0.1 is newer and not forced, so the dialog offers it with a Later button.
        app.backend.latestVersion = "1.0.1"
        startLoggedIn()
        app.waitUntil("the update offer") { "1.0.1" in app.texts() }
        assertTrue(text(R.string.later) in app.texts())
        app.click(text(R.string.update_right_now))
        // The download's end notifies, closes the dialog and opens the installer; the installer's start may be followed a step later.
        app.waitUntil("the install notification and the installer") {
            // Notification 1001 is the finished download's. The wait needs both it and the
            // installer intent, since the installer may start one step later.
            notifications.getNotification(1001) != null && app.outside.any { it.action == Intent.ACTION_VIEW }
        }

        // The download lands in the app's external Downloads directory under a fixed name, byte
        // for byte the backend's apk.
        val apk = File(app.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "advantrade.apk")
        assertArrayEquals(app.backend.apk, apk.readBytes())
        // The progress notification, 1000, is gone once the download finishes.
        assertNull("progress notification replaced", notifications.getNotification(1000))
        // Tapping the notification installs from the FileProvider content URI with the
        // package-archive MIME type.
        val install = shadowOf(notifications.getNotification(1001).contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.bravovel.fileprovider/download/advantrade.apk", install.data.toString())
        assertTrue("the update dialog closes", app.dialogs.isEmpty())
        assertTrue("the installer opens", app.outside.any { it.action == Intent.ACTION_VIEW && it.type == install.type })
    }

    @Test
    fun laterClosesTheOfferWithoutDownloading() {
        // 2.0 also counts as newer, so the offer shows. Later closes it with no download and no
        // notification at all.
        app.backend.latestVersion = "2.0"
        startLoggedIn()
        app.waitUntil("the update offer") { "2.0" in app.texts() }
        app.click(text(R.string.later))
        assertTrue(app.dialogs.isEmpty())
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun forcedUpdateHasNoLaterAndAFailedDownloadNotifies() {
        app.backend.latestVersion = "1.1.0"
        app.backend.updateForced = true
        // A null apk makes the download fail. The failure reuses notification 1000 with the
        // download_failed title, and the forced dialog stays open.
        app.backend.apk = null
        startLoggedIn()
        app.waitUntil("the update offer") { "1.1.0" in app.texts() }
        assertFalse(text(R.string.later) in app.texts())
        app.click(text(R.string.update_right_now))
        app.waitUntil("the failure notification") {
            notifications.getNotification(1000)?.extras?.getString("android.title") == text(R.string.download_failed)
        }
        assertNotNull(app.dialogs.singleOrNull())
        // The offer stays, its button back for another try; still no Later.
        app.waitUntil("the button back") { text(R.string.update_right_now) in app.texts() }
        assertFalse(text(R.string.later) in app.texts())
    }
}
