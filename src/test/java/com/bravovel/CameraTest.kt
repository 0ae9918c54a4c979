package com.bravovel

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.testing.App
import com.bravovel.ui.activity.CameraActivity
import com.bravovel.ui.activity.CameraListActivity
import com.bravovel.ui.adapter.CameraAdapter
import com.bravovel.ui.adapter.MonitorRecordAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.videogo.openapi.EZConstants.EZPTZCommand
import com.videogo.openapi.EZOpenSDK
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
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

/** The project's cameras, and the player (live view, PTZ, voice talk, recorded playback). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class CameraTest {
    @get:Rule
    val app = App()

    private fun text(id: Int, vararg args: Any) = app.application.getString(id, *args)

    /** Logged in, from the launcher through the overview's camera entry. */
    private fun openCameraList() {
        UserPrefs.setPrivacyAgreed()
        UserSession.saveUserToken(app.backend.issueToken())
        app.start()
        app.waitUntil("the overview") { text(R.string.camera_monitor) in app.texts() }
        app.click(text(R.string.camera_monitor))
        app.waitUntil("the cameras") { TANK in app.texts() }
    }

    private fun openCamera() {
        openCameraList()
        // The list and the cloud token come in separate requests; a user taps once both are in.
        app.waitUntil("the camera token") { runCatching { EZOpenSDK.getInstance().getDeviceInfo(SERIAL) }.isSuccess }
        app.click(TANK)
        app.waitUntil("the player") { app.top is CameraActivity && playing }
    }

    /** The play button shows pause while something plays. */
    private val playing get() = app.find(R.id.play_aciv).tag == 1

    /** While talking, the talk animation replaces "Tap to talk". */
    private val talking: Boolean
        get() = app.top.findViewById<View>(R.id.voice_talk_lav).isShown.also {
            assertEquals(!it, text(R.string.click_to_talk) in app.texts())
        }

    private val ptz get() = EZOpenSDK.getInstance().ptzUnderWay(SERIAL)

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** A finger on [view] at the fractions [fx], [fy] of its size, going through [actions]. */
    private fun touch(view: View, fx: Float, fy: Float, vararg actions: Int) {
        for (action in actions) {
            val event = MotionEvent.obtain(0, 0, action, view.width * fx, view.height * fy, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        app.idle(300)
    }

    /** The user answers the system's permission question. */
    private fun answerPermission(allow: Boolean) {
        val request = shadowOf(app.top).lastRequestedPermission
        if (allow) shadowOf(app.application).grantPermissions(*request.requestedPermissions)
        // Denied without "don't ask again": the app may ask once more.
        else request.requestedPermissions.forEach { shadowOf(app.application.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        app.top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        app.idle(300)
    }

    private fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.idle()
    }

    @Test
    fun projectCamerasArePagedAndOpenInThePlayer() {
        repeat(20) { app.backend.addCamera(1, "Riverside Water Plant well ${it + 1}", "E2000${it + 10}") }
        openCameraList()
        assertTrue(app.top is CameraListActivity)
        assertFalse(app.texts().any { it.startsWith("Hilltop Pump Station") })
        // Twenty to a page: the end of the first page loads the second, which is the last.
        val list = app.top.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitUntil("the second page") { scrollToEnd(list); "Riverside Water Plant well 20" in app.texts() }
        app.pass(500)
        assertEquals(22, (list.adapter as CameraAdapter).data.size)

        // Back at the top, a pull reloads the first page and the header closes; a camera added meanwhile ends the list.
        list.scrollToPosition(0)
        app.backend.addCamera(1, "Riverside Water Plant gate", "E200040")
        val refresh = app.top.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        app.waitUntil("the first page, refreshed") { (list.adapter as CameraAdapter).data.size == 20 && !refresh.isRefreshing }
        app.waitUntil("the new camera") { scrollToEnd(list); "Riverside Water Plant gate" in app.texts() }
        list.scrollToPosition(0)
        app.idle()
        app.click(TANK)
        app.waitUntil("the player") { app.top is CameraActivity }
        // The cloud answered with the token the backend gave, so the live view plays.
        assertEquals("Camera $SERIAL", app.texts().first())
        app.waitUntil("the live view") { playing }
    }

    @Test
    fun expiredCameraTokenKeepsCamerasShut() {
        app.backend.cameraTokenLifeMs = -1000
        try {
            openCameraList()
            // The token came expired, so the app kept none for the cloud, which then refuses the camera.
            app.click(TANK)
            app.waitUntil("the error") { toast() == text(R.string.network_error) }
            app.pass(500)
            assertTrue(app.top is CameraListActivity)
        } finally {
            app.backend.cameraTokenLifeMs = 7 * 24 * 3600 * 1000L
        }
    }

    @Test
    fun liveViewPtzPadAndLandscape() {
        openCamera()
        val pad = app.find(R.id.remote_control_v)
        for ((x, y, command) in listOf(Triple(0.5f, 0.1f, EZPTZCommand.EZPTZCommandUp), Triple(0.1f, 0.5f, EZPTZCommand.EZPTZCommandLeft),
            Triple(0.5f, 0.9f, EZPTZCommand.EZPTZCommandDown), Triple(0.9f, 0.5f, EZPTZCommand.EZPTZCommandRight))) {
            touch(pad, x, y, MotionEvent.ACTION_DOWN)
            app.waitUntil("the camera to turn $command") { ptz == command }
            touch(pad, x, y, MotionEvent.ACTION_UP)
            app.waitUntil("the camera to stop") { ptz == null }
        }

        // Stopped, the pad moves nothing; without a network the live view doesn't start.
        app.click(R.id.play_aciv)
        assertFalse(playing)
        touch(pad, 0.5f, 0.1f, MotionEvent.ACTION_DOWN)
        app.pass(300)
        assertNull(ptz)
        touch(pad, 0.5f, 0.1f, MotionEvent.ACTION_UP)
        val connectivity = app.application.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        val connected = connectivity.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        app.click(R.id.play_aciv)
        assertEquals(text(R.string.network_error), toast())
        assertFalse(playing)
        network.setActiveNetworkInfo(connected)
        app.click(R.id.play_aciv)
        app.waitUntil("the live view") { playing }
        app.click(R.id.zoom_in_aciv)
        app.waitUntil("zoom in") { ptz == EZPTZCommand.EZPTZCommandZoomIn }
        app.click(R.id.zoom_out_aciv)
        app.waitUntil("zoom out") { ptz == EZPTZCommand.EZPTZCommandZoomOut }

        // Full screen while it plays; back turns it upright, a second back leaves.
        app.click(R.id.screen_aciv)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.top.requestedOrientation)
        assertEquals(View.GONE, app.top.findViewById<View>(R.id.tab_layout).visibility)
        app.back()
        assertEquals(View.VISIBLE, app.top.findViewById<View>(R.id.tab_layout).visibility)
        assertTrue(app.top is CameraActivity)
        app.back()
        assertTrue(app.top is CameraListActivity)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun voiceTalkAsksForTheMicrophone() {
        openCamera()
        app.click(text(R.string.camera_audio_talk))
        val ask = text(R.string.request_permission, text(R.string.voice_permission))
        assertTrue(ask in app.texts())
        app.click(text(R.string.agree_auth))
        answerPermission(allow = false)
        assertEquals(text(R.string.permission_auth_fail), toast())
        // Talk asks again; allowed, it starts.
        app.click(R.id.voice_talk_aciv)
        assertTrue(ask in app.texts())
        app.click(text(R.string.agree_auth))
        answerPermission(allow = true)
        assertTrue(talking)
        // The volume bar, on screen also on a small one, sets the call volume.
        val audio = app.application.getSystemService(AudioManager::class.java)
        val volume = app.find(R.id.vol_seekbar)
        val at = IntArray(2).also(volume::getLocationOnScreen)
        assertTrue("${at[1]}+${volume.height}", at[1] + volume.height <= app.top.window.decorView.height)
        touch(volume, 1f, 0.5f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))
        app.click(R.id.voice_talk_lav)
        assertFalse(talking)
    }

    @Test
    fun recordingsGroupedByDayPlayPauseAndSeek() {
        openCamera()
        app.click(text(R.string.camera_picture))
        // The newest recording that has ended (one each hour, ten minutes long) heads its day.
        val newest = Calendar.getInstance().apply { add(Calendar.MINUTE, -10) }
        val today = newest.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val day = if (today) text(R.string.today) else SimpleDateFormat("yyyy-MM-dd", Locale.US).format(newest.time)
        val first = String.format(Locale.US, "%02d:00:00", newest.get(Calendar.HOUR_OF_DAY))
        app.waitUntil("the recordings") { first in app.texts() }
        assertEquals(listOf(day, first), app.texts().dropWhile { it != day }.take(2))
        // Further down (and on the next page, loaded at the end) the day before has its own heading, closed. A tap on
        // it shows its recordings, and each day stays as it is while the next page loads.
        val list = app.top.findViewById<RecyclerView>(R.id.history_record_rv)
        val records = list.adapter as MonitorRecordAdapter
        val dayBefore = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(newest.apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        app.waitUntil("the day before") { scrollToEnd(list); dayBefore in app.texts() }
        fun recordingsOf(date: String): RecyclerView {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(records.data.indexOfFirst { it.date == date }, 0)
            app.idle()
            return ((app.find(date).parent as View).parent as View).findViewById(R.id.dataRecyclerView)
        }
        assertFalse(recordingsOf(dayBefore).isShown)
        app.click(dayBefore)
        val days = records.data.size
        app.waitUntil("the next page") { scrollToEnd(list); records.data.size > days }
        assertTrue(recordingsOf(day).isShown)

        // The user plays one of the day before's recordings.
        val recording = recordingsOf(dayBefore).getChildAt(0)
        assertTrue(recording.isShown)
        app.click(recording)
        app.waitUntil("the recording to play") { playing && app.texts().contains("10:00") }
        val seek = app.find(R.id.time_seekbar)
        touch(seek, 0.5f, 0.5f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        app.waitUntil("the middle of the recording") { app.texts().any { it.startsWith("05:0") } }
        app.click(R.id.play_aciv)
        assertFalse(playing)
        val paused = (app.find(R.id.current_time_actv) as TextView).text.toString()
        app.pass(2000)
        assertEquals(paused, (app.find(R.id.current_time_actv) as TextView).text.toString())
        app.click(R.id.play_aciv)
        assertTrue(playing)
        app.waitUntil("the recording to go on") { (app.find(R.id.current_time_actv) as TextView).text.toString() > paused }
        // Sought to its last moments, it plays on to its end and stops there; the recording plays again from the list.
        touch(seek, 0.99f, 0.5f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        app.waitUntil("the end of the recording") { !playing }
        assertFalse(seek.isEnabled)
        app.click(recording)
        app.waitUntil("the recording to play again") { playing && seek.isEnabled }
        // A second tap on the day's heading hides its recordings.
        app.click(dayBefore)
        assertFalse(recordingsOf(dayBefore).isShown)
    }

    private companion object {
        const val TANK = "Riverside Water Plant tank"
        const val SERIAL = "E100012"
    }
}
