/*
 * Adds projects by feeding the QR scanner a drawn preview frame, against a backend that answers
 * each order code differently. Before each test, the setup grants the camera feature and
 * permission, logs in and waits for the home page. scan() opens the scanner, creates its surface
 * by hand and sends preview frames to the camera until the scanner closes. The tests then check
 * which dialog follows (project info, company locked, main project picker or refusal) or which
 * error toast shows. waitForProject confirms the result in the project picker.
 */
package com.bravovel

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.SurfaceView
import android.widget.TextView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.activity.ScanQRCodeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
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

/** Adding a project by scanning its order QR code: logged in, from the home page's scan button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class ScanOrderTest {
    @get:Rule
    val app = App(ownBackend = true)
    private val backend get() = app.backend

    @Before
    fun startLoggedIn() {
        // A phone with a camera, whose use the user allowed before.
        shadowOf(app.application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // With the permission granted in advance, the scanner opens without a permission prompt.
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(backend.issueToken())
        app.start()
        app.waitUntil("the home page") { header() == main("Riverside Water Plant") }
    }

    private fun text(id: Int, vararg args: Any) = app.application.getString(id, *args)
    private fun main(name: String) = text(R.string.main_s, name)
    /**
     * Reads from the first activity, so the header can be checked while the scanner or a dialog is
     * on top.
     */
    private fun header() = app.activities.first().findViewById<TextView>(R.id.project_actv).text.toString()

    /** Taps the scan button and holds the QR code of [code] before the camera until the scanner closes. */
    private fun scan(code: String) {
        app.click(text(R.string.add_new_project))
        val scanner = app.top as ScanQRCodeActivity
        // The surface is never created by itself here, so each registered callback gets
        // surfaceCreated by hand; toList() iterates over a copy.
        val holder = shadowOf(scanner.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // The open Camera is read from the camera manager's private camera field, so preview
        // frames can be pushed into it.
        val camera = ReflectionHelpers.getField<Camera>((scanner as CaptureHost).provideCameraManager(), "camera")
        // The frame must match the preview size that the camera reports, or its bytes would not
        // line up with the image.
        val frame = frame(code, camera.parameters.previewSize.width, camera.parameters.previewSize.height)
        app.waitUntil("the scan") {
            // The frame is sent again on every poll until decoding finishes the scanner; no frame
            // is sent once it is finishing.
            if (!scanner.isFinishing) shadowOf(camera).invokePreviewCallback(frame)
            app.top is MainActivity
        }
    }

    /** A camera preview frame (NV21: its first width*height bytes are the brightness) showing the QR code of [code]. */
    private fun frame(code: String, width: Int, height: Int): ByteArray {
        // The code takes three quarters of the shorter side: a 640x480 preview gives 360, placed
        // at left 140 and top 60.
        val side = minOf(width, height) * 3 / 4
        val qr = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side)
        val left = (width - side) / 2
        val top = (height - side) / 2
        // NV21 needs width*height*3/2 bytes. Bytes past the brightness plane are colour data set
        // to 128, and dark modules are 0 on a white 255 background.
        return ByteArray(width * height * 3 / 2) { i ->
            val x = i % width - left
            val y = i / width - top
            if (i >= width * height) 128.toByte() else if (x in 0 until side && y in 0 until side && qr[x, y]) 0 else 255.toByte()
        }
    }

    /** Waits until the project picker lists [name] (the list reloads after an order is added). */
    private fun waitForProject(name: String) = app.waitUntil(name) {
        // Each poll opens the picker, checks it and closes it with cancel, so no dialog is left
        // open when the wait ends.
        app.click(header())
        (name in app.texts()).also { app.click(text(R.string.cancel)) }
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun scanningANewOrderAddsTheProject() {
        // BV-1003 is a new order, so the project info dialog asks for both a company name and a
        // project name.
        scan("BV-1003")
        app.waitUntil("the project info dialog") { text(R.string.set_project_info) in app.texts() }
        val confirm = app.find(text(R.string.sure))
        assertFalse(confirm.isEnabled)
        // The fields are found by their hint text; confirm stays disabled until both of them are
        // filled.
        app.type(text(R.string.plz_input_company_name), "Lakeside Co.")
        assertFalse(confirm.isEnabled)
        app.type(text(R.string.plz_input_project_name), "Lakeside Plant")
        assertTrue(confirm.isEnabled)
        app.click(confirm)
        app.waitUntil("the dialog to close") { app.dialogs.isEmpty() }
        waitForProject(main("Lakeside Plant"))
    }

    @Test
    fun knownCompanyIsKeptAndASubProjectJoinsItsMainProject() {
        // checkResult 2: the company is given and locked.
        scan("BV-1004")
        app.waitUntil("the project info dialog") { text(R.string.set_project_info) in app.texts() }
        val company = app.find("Bravovel Water Co.") as TextView
        // The given company's field is disabled, so only the project name is typed.
        assertFalse(company.isEnabled)
        app.type(text(R.string.plz_input_project_name), "Northside Plant")
        app.click(text(R.string.sure))
        app.waitUntil("the dialog to close") { app.dialogs.isEmpty() }
        waitForProject(main("Northside Plant"))

        // checkResult 3: the device joins a main project the user picks.
        scan("BV-1005")
        app.waitUntil("the main project dialog") { text(R.string.plz_select_main_project) in app.texts() }
        val confirm = app.find(text(R.string.sure))
        // Confirm stays disabled until a main project is picked.
        assertFalse(confirm.isEnabled)
        app.click(main("Hilltop Pump Station"))
        app.click(confirm)
        app.waitUntil("the dialog to close") { app.dialogs.isEmpty() }
        waitForProject(text(R.string.sub_s, "Hilltop Pump Station BV-1005"))
    }

    @Test
    fun refusedAndUnknownCodesAddNothing() {
        // Each entry is a code, followed by the title and the message of the dialog that refuses
        // it.
        for ((code, title, content) in listOf(
            Triple("BV-1006", R.string.plz_be_admin_first, R.string.sub_project_need_to_be_admin_first),
            Triple("BV-1007", R.string.plz_contact_admin, R.string.plz_contact_admin_to_add),
        )) {
            scan(code)
            app.waitUntil("the refusal") { app.texts().containsAll(listOf(text(title), text(content))) }
            app.click(text(R.string.ok))
            // OK closes the refusal without adding anything.
            assertTrue(app.dialogs.isEmpty())
        }
        scan("XY-0000")
        app.waitUntil("the error") { toast() == "Unknown or already used code" }
        // The loading dialog may outlast the toast, so the test waits for it to close too.
        app.waitUntil("no dialog") { app.dialogs.isEmpty() }
        // No switch happens: the header still shows the first project.
        assertEquals(main("Riverside Water Plant"), header())
    }
}
