/*
 * Drives one camera's live view, two-way talk and recorded playback through three EZPlayer
 * instances, each created on first use from cameraInfo and wired to a main-looper Handler. The
 * start and stop methods set a state field at once and ask the player to act. handleMessage then
 * receives the player's result, updates that state and notifies the StateListener. Activity
 * lifecycle events, a screen-off receiver and surface callbacks stop, resume and rebind the player
 * that displayMode selects, and a coroutine polls playback time for progress. The manager must be
 * added as a lifecycle observer before ON_CREATE, since handler and the receiver are created
 * there, and setCameraInfo must be called before any start does anything.
 */
package com.bravovel.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.videogo.errorlayer.ErrorInfo
import com.videogo.exception.BaseException
import com.videogo.openapi.EZConstants.EZPTZAction
import com.videogo.openapi.EZConstants.EZPTZCommand
import com.videogo.openapi.EZConstants.EZTalkbackCapability
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.ConnectionDetector
import com.bravovel.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import datetime.DateTimeUtils

/**
 * Acts as lifecycle observer, surface callback and Handler callback for one activity. The activity
 * is used for registering the receiver, network checks, toasts and the isFinishing guard in
 * handleMessage.
 */
class EZManager(
    context: AppCompatActivity, ezPlayInterface: StateListener,
) : LifecycleEventObserver, SurfaceHolder.Callback, Handler.Callback {
    private val activity: AppCompatActivity
    private val callback: StateListener
    /**
     * Only read by the capability checks; while it is null, PTZ, zoom and talk all report
     * unsupported.
     */
    private var deviceInfo: EZDeviceInfo? = null
    /**
     * Supplies the device serial and camera number for creating players and for PTZ; while it is
     * null, every start and PTZ call does nothing.
     */
    private var cameraInfo: EZCameraInfo? = null
    /**
     * Last holder reported by the surface callbacks or setSurfaceHolder, handed to a player when
     * it starts; it is null after surfaceDestroyed.
     */
    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Created in ON_CREATE; any start method called before that throws, because every new player
     * is given this handler.
     */
    private lateinit var handler: Handler
    private var realPlayer: EZPlayer? = null
    /**
     * Each player state holds a STATE_* value: STARTING and STOPPED are set right away by the
     * start and stop methods, while PLAYING is set only when the player's success message reaches
     * handleMessage (or when playback is resumed from PAUSED).
     */
    private var realPlayState: Int = STATE_IDLE
    private var voiceTalkPlayer: EZPlayer? = null
    private var voiceTalkState: Int = STATE_IDLE
    private var playbackPlayer: EZPlayer? = null
    private var playbackState: Int = STATE_IDLE

    /**
     * Registered in ON_CREATE and unregistered in ON_DESTROY, so ON_DESTROY requires ON_CREATE to
     * have run.
     */
    private lateinit var broadcastReceiver: ScreenOffReceiver
    /**
     * Selects which player receives the surface and what ON_RESUME restarts; it is changed only by
     * setDisplayMode.
     */
    private var displayMode: Int = MODE_REAL
    /**
     * Remembers the last direction or zoom that was started, so stopPtz sends STOP for that same
     * command.
     */
    private var ptzCommand: EZPTZCommand = EZPTZCommand.EZPTZCommandLeft

    /**
     * Bounds of the record file being played; seekToPercent offsets from the start, and the poll
     * compares the OSD time against the end.
     */
    private var playStartTime = Calendar.getInstance()
    private var playEndTime = Calendar.getInstance()
    /**
     * Last OSD time read by the poll; ON_RESUME restarts playback from here.
     */
    private var playCurrentTime = Calendar.getInstance()
    /**
     * first is treated as seconds (seekToPercent multiplies it by 1000 to get milliseconds) and is
     * the denominator for progress; second is the text passed to the callback.
     */
    private var playDuration: Pair<Long, String> = 0L to "00:00"
    private var playTimeJob: Job? = null

    /**
     * Set in ON_STOP when playback was playing or paused, and cleared by the next ON_RESUME in
     * record mode.
     */
    private var playbackNeedsResume = false

    companion object {
        /**
         * handleMessage dispatches on these msg.what values from the players that were given
         * handler.
         */
        private const val MSG_REALPLAY_PLAY_SUCCESS = 102
        private const val MSG_REALPLAY_PLAY_FAIL = 103
        private const val MSG_REALPLAY_STOP_SUCCESS = 133

        private const val MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205
        private const val MSG_REMOTEPLAYBACK_PLAY_FAIL = 206
        private const val MSG_REMOTEPLAYBACK_STOP_SUCCESS = 221

        private const val MSG_REALPLAY_VOICETALK_SUCCESS = 113
        private const val MSG_REALPLAY_VOICETALK_FAIL = 114
        private const val MSG_REALPLAY_VOICETALK_STOP = 115

        // Player states
        private const val STATE_IDLE = 0
        /**
         * IDLE means never started. Stop methods skip both IDLE and STOPPED, so repeated stops
         * make no second player call.
         */
        private const val STATE_STARTING = 1
        private const val STATE_STOPPED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4

        // Display modes: live view (1, 2) and recorded playback (3)
        private const val MODE_REAL = 1
        /**
         * Handled exactly like MODE_REAL in every branch here: live play restarts on resume and
         * realPlayer gets the surface.
         */
        private const val MODE_ONLY_VOICETALK = 2
        private const val MODE_RECORD = 3
    }

    init {
        this.activity = context
        this.callback = ezPlayInterface
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Using the main looper means handleMessage, and so every StateListener call it
                // makes, runs on the main thread.
                handler = Handler(Looper.getMainLooper(), this)
                broadcastReceiver = ScreenOffReceiver()
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_USER_PRESENT)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                activity.registerReceiver(broadcastReceiver, filter)
            }
            // In the live modes, startRealPlay returns early if the stream is already starting or
            // playing. Record mode restarts only when ON_STOP set the flag.
            Lifecycle.Event.ON_RESUME -> when (displayMode) {
                MODE_REAL, MODE_ONLY_VOICETALK -> startRealPlay()
                MODE_RECORD -> {
                    if (playbackNeedsResume) {
                        playbackNeedsResume = false
                        playbackPlayer?.let { player ->
                            player.setSurfaceHold(surfaceHolder)
                            // Restarts from the last polled OSD time up to the file's end.
                            // playbackState stays STOPPED here until the success message sets it
                            // to PLAYING. If no player exists, the flag is still cleared.
                            player.startPlayback(playCurrentTime, playEndTime)
                        }
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                stopRealPlay()
                stopVoiceTalk()
                // The flag must be computed before stopPlayback, which changes the state to
                // STOPPED; after that, this check could never be true.
                if (playbackState == STATE_PLAYING || playbackState == STATE_PAUSED) {
                    playbackNeedsResume = true
                }
                stopPlayback()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Players are released but their references are kept.
                activity.unregisterReceiver(broadcastReceiver)
                realPlayer?.release()
                voiceTalkPlayer?.release()
                playbackPlayer?.release()
            }
            else -> {
            }
        }
    }

    /**
     * Inner class, so it can call the manager's stop methods. It uses the same idempotent stops as
     * ON_STOP but never sets playbackNeedsResume.
     */
    inner class ScreenOffReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && Intent.ACTION_SCREEN_OFF == intent.action) {
                stopRealPlay()
                stopVoiceTalk()
                stopPlayback()
            }
        }
    }

    /**
     * Messages that arrive after the activity starts finishing are ignored. Returning false also
     * lets the Handler run its own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (!activity.isFinishing) {
            LogUtils.dTag("EZManager", "handleMessage: $msg")
            when (msg.what) {
                MSG_REALPLAY_PLAY_SUCCESS -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REALPLAY_PLAY_SUCCESS, MSG_REALPLAY_PLAY_SUCCESS, 直播播放成功")
                    realPlayState = STATE_PLAYING
                    // Live sound is opened here and closed again by startVoiceTalk while talk
                    // runs.
                    realPlayer?.openSound()
                    callback.onDisconnected()
                }
                MSG_REALPLAY_PLAY_FAIL -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REALPLAY_PLAY_FAIL, MSG_REALPLAY_PLAY_FAIL, 直播播放失败")
                    // realPlayState is STARTING at this point, so stopRealPlay does call
                    // realPlayer.stopRealPlay and marks the stream STOPPED.
                    stopRealPlay()
                    callback.onFinish()
                    val obj = msg.obj
                    if (obj is ErrorInfo) {
                        // Every failure calls onFinish; only this exact error code also calls
                        // onLoadStart, and messages whose obj is not an ErrorInfo get only
                        // onFinish.
                        if (obj.errorCode == 400901) {
                            callback.onLoadStart()
                        }
                    }
                }
                MSG_REALPLAY_STOP_SUCCESS -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REALPLAY_STOP_SUCCESS, MSG_REALPLAY_STOP_SUCCESS, 直播播放停止")
                    realPlayState = STATE_STOPPED
                    callback.onFinish()
                }
                MSG_REALPLAY_VOICETALK_SUCCESS -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REALPLAY_VOICETALK_SUCCESS, MSG_REALPLAY_VOICETALK_SUCCESS, 对讲播放成功")
                    voiceTalkState = STATE_PLAYING
                    callback.onCancel()
                }
                MSG_REALPLAY_VOICETALK_FAIL -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REALPLAY_VOICETALK_FAIL, MSG_REALPLAY_VOICETALK_FAIL, 对讲播放失败")
                    // Also reopens live sound if the live stream is playing.
                    stopVoiceTalk()
                    callback.onVoiceTalkStop()
                }
                MSG_REALPLAY_VOICETALK_STOP -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REALPLAY_VOICETALK_STOP, MSG_REALPLAY_VOICETALK_STOP, 对讲播放停止")
                    // Set directly rather than through stopVoiceTalk, which would skip the player
                    // call anyway because the state may already be STOPPED.
                    voiceTalkState = STATE_STOPPED
                    if (realPlayState == STATE_PLAYING) {
                        realPlayer?.openSound()
                    }
                    callback.onVoiceTalkStop()
                }
                MSG_REMOTEPLAYBACK_PLAY_SUCCUSS -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, 回放播放成功")
                    playbackState = STATE_PLAYING
                    playbackPlayer?.openSound()
                    // Reports zero elapsed time and the full duration text, then starts the
                    // once-a-second poll that sends later progress.
                    callback.onError("00:00", playDuration.second)
                    startPlayTimeTask()
                }
                MSG_REMOTEPLAYBACK_PLAY_FAIL -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REMOTEPLAYBACK_PLAY_FAIL, MSG_REMOTEPLAYBACK_PLAY_FAIL, 回放播放失败")
                    stopPlayback()
                    callback.onConnected()
                }
                MSG_REMOTEPLAYBACK_STOP_SUCCESS -> {
                    LogUtils.dTag("EZManager", "handleMessage: $MSG_REMOTEPLAYBACK_STOP_SUCCESS, MSG_REMOTEPLAYBACK_STOP_SUCCESS, 回放播放停止")
                    playbackState = STATE_STOPPED
                    // Stops the poll so no progress arrives after the stop is confirmed.
                    cancelPlayTimeJob()
                    callback.onConnected()
                }
                else -> {}
            }
        }
        return false
    }

    /**
     * If the mode's player does not exist yet, the holder is only stored and the next start method
     * passes it in.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtils.dTag("EZManager", "surface created")
        surfaceHolder = holder
        when (displayMode) {
            MODE_ONLY_VOICETALK, MODE_REAL -> realPlayer?.setSurfaceHold(holder)
            MODE_RECORD -> playbackPlayer?.setSurfaceHold(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        LogUtils.dTag("EZManager", "surface changed")
        when (displayMode) {
            MODE_ONLY_VOICETALK, MODE_REAL -> realPlayer?.setSurfaceHold(holder)
            MODE_RECORD -> playbackPlayer?.setSurfaceHold(holder)
        }
        surfaceHolder = holder
    }

    /**
     * Detaches the surface from the mode's player. Playback keeps its state, so a later start
     * sends the null holder unless a new surface has been created.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LogUtils.dTag("EZManager", "surface destroyed")
        when (displayMode) {
            MODE_ONLY_VOICETALK, MODE_REAL -> realPlayer?.setSurfaceHold(null)
            MODE_RECORD -> playbackPlayer?.setSurfaceHold(null)
        }
        surfaceHolder = null
    }

    /**
     * Returns null while playback is starting, paused or stopped, so the poll skips updates in
     * those states.
     */
    private fun getOsdTime(): Calendar? =
        if (playbackState == STATE_PLAYING) playbackPlayer?.getOSDTime() else null

    fun isPlaybackPlaying() = playbackState == STATE_PLAYING

    fun isRealPlaying() = realPlayState == STATE_PLAYING

    fun isPtzSupported() = deviceInfo?.isSupportPTZ ?: false

    /**
     * True only for full or half duplex talk capability. Any other capability, or a null
     * deviceInfo, gives false.
     */
    fun isTalkSupported(): Boolean {
        LogUtils.dTag("EZManager", "isSupportTalk: " + deviceInfo?.isSupportTalk())
        return deviceInfo?.let {
            it.isSupportTalk() == EZTalkbackCapability.EZTalkbackFullDuplex || it.isSupportTalk() == EZTalkbackCapability.EZTalkbackHalfDuplex
        } ?: false
    }

    fun isZoomSupported() = deviceInfo?.isSupportZoom ?: false

    fun cancelPlayTimeJob() {
        playTimeJob?.cancel()
        playTimeJob = null
    }

    /**
     * The state is set before the player call, so the lifecycle, the receiver and the failure
     * message can all call this without stopping twice. The stop message later sets STOPPED again.
     */
    fun stopRealPlay() {
        if (realPlayState != STATE_STOPPED && realPlayState != STATE_IDLE) {
            realPlayState = STATE_STOPPED
            realPlayer?.stopRealPlay()
        }
    }

    /**
     * Live sound is reopened even if no talk was active, as long as the live stream is playing.
     */
    fun stopVoiceTalk() {
        if (voiceTalkState != STATE_STOPPED && voiceTalkState != STATE_IDLE) {
            voiceTalkState = STATE_STOPPED
            voiceTalkPlayer?.stopVoiceTalk()
        }
        if (realPlayState == STATE_PLAYING) {
            realPlayer?.openSound()
        }
    }

    /**
     * Pairs with the ptz start methods: it stops whichever command was started last, even if that
     * start was skipped.
     */
    suspend fun stopPtz() {
        controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTOP)
    }

    fun stopPlayback() {
        if (playbackState != STATE_STOPPED && playbackState != STATE_IDLE) {
            playbackState = STATE_STOPPED
            playbackPlayer?.stopPlayback()
            cancelPlayTimeJob()
        }
    }

    /**
     * Every move requires a playing live stream and PTZ support; otherwise it returns without
     * sending anything. The zoom variants check zoom support instead.
     */
    suspend fun ptzDown() {
        if (isRealPlaying() && isPtzSupported()) {
            ptzCommand = EZPTZCommand.EZPTZCommandDown
            controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTART)
        }
    }

    suspend fun ptzLeft() {
        if (isRealPlaying() && isPtzSupported()) {
            ptzCommand = EZPTZCommand.EZPTZCommandLeft
            controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTART)
        }
    }

    suspend fun ptzRight() {
        if (isRealPlaying() && isPtzSupported()) {
            ptzCommand = EZPTZCommand.EZPTZCommandRight
            controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTART)
        }
    }

    suspend fun ptzUp() {
        if (isRealPlaying() && isPtzSupported()) {
            ptzCommand = EZPTZCommand.EZPTZCommandUp
            controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTART)
        }
    }

    suspend fun ptzZoomIn() {
        if (isRealPlaying() && isZoomSupported()) {
            ptzCommand = EZPTZCommand.EZPTZCommandZoomIn
            controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTART)
        }
    }

    suspend fun ptzZoomOut() {
        if (isRealPlaying() && isZoomSupported()) {
            ptzCommand = EZPTZCommand.EZPTZCommandZoomOut
            controlPtz(ptzCommand, EZPTZAction.EZPTZActionSTART)
        }
    }

    /**
     * The outcome is false when cameraInfo is null or the SDK throws BaseException. It is only
     * logged, so callers get no success signal.
     */
    suspend fun controlPtz(
        command: EZPTZCommand,
        action: EZPTZAction,
    ) {
        var result: Boolean
        try {
            result = cameraInfo?.let {
                EZOpenSDK.getInstance().controlPTZ(
                    it.deviceSerial,
                    it.cameraNo,
                    command,
                    action,
                    1
                )
            } ?: false
        } catch (e: BaseException) {
            e.printStackTrace()
            result = false
        }
        LogUtils.dTag("EZManager", "controlPTZ ptzCtrl result: " + result)
    }

    /**
     * Only acts from PLAYING. The poll is cancelled, so the stored current time stays where the
     * pause happened.
     */
    fun pausePlayback() {
        if (playbackState == STATE_PLAYING) {
            playbackState = STATE_PAUSED
            playbackPlayer?.pausePlayback()
            cancelPlayTimeJob()
            callback.onResume2()
        }
    }

    /**
     * Only acts from PAUSED. It restarts the poll, which replaces any earlier job.
     */
    fun resumePlayback() {
        if (playbackState == STATE_PAUSED) {
            playbackState = STATE_PLAYING
            playbackPlayer?.resumePlayback()
            callback.onRefresh()
            startPlayTimeTask()
        }
    }

    /**
     * Example: progress 50 with playDuration.first 600 gives 0.5 × 600 × 1000 = 300000 ms, so the
     * seek goes to 5 minutes after playStartTime. progress is not clamped, and the state and poll
     * are left unchanged.
     */
    fun seekToPercent(progress: Int) {
        val seconds = progress * 1.0f / 100 * playDuration.first.toFloat() * 1000
        val newStartTime = Calendar.getInstance()
        newStartTime.timeInMillis = playStartTime.timeInMillis + seconds.toLong()
        playbackPlayer?.seekPlayback(newStartTime)
    }

    fun setCameraInfo(data: EZCameraInfo?) {
        cameraInfo = data
    }

    fun setDeviceInfo(data: EZDeviceInfo?) {
        deviceInfo = data
    }

    /**
     * Only stores the mode. Running players are not stopped or started; the new mode takes effect
     * at the next resume or surface callback.
     */
    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    /**
     * Registers this manager for surface events, which is how later surface changes reach the
     * players.
     */
    fun setSurfaceHolder(holder: SurfaceHolder) {
        surfaceHolder = holder
        holder.addCallback(this)
    }

    /**
     * Does nothing when talk is unsupported or already starting or playing. With no network it
     * only shows a toast and leaves the state unchanged.
     */
    fun startVoiceTalk() {
        if (!isTalkSupported()) return
        if (voiceTalkState != STATE_PLAYING && voiceTalkState != STATE_STARTING) {
            if (!ConnectionDetector.isNetworkAvailable(activity)) {
                showToast(activity, activity.getString(R.string.network_error), true)
            } else {
                cameraInfo?.let { c ->
                    voiceTalkState = STATE_STARTING
                    if (voiceTalkPlayer == null) {
                        val player: EZPlayer =
                            EZOpenSDK.getInstance().createPlayer(c.deviceSerial, c.cameraNo)
                        player.setHandler(handler)
                        voiceTalkPlayer = player
                    }
                    // Live sound is closed while talk starts; stopVoiceTalk or the talk stop
                    // message reopens it.
                    if (realPlayState == STATE_PLAYING) {
                        realPlayer?.closeSound()
                    }
                    voiceTalkPlayer?.startVoiceTalk(true)
                }
            }
        }
    }

    /**
     * The holder passed to the player may still be null if the surface is not created yet;
     * surfaceCreated attaches it later.
     */
    fun startRealPlay() {
        if (realPlayState != STATE_STARTING && realPlayState != STATE_PLAYING) {
            if (!ConnectionDetector.isNetworkAvailable(activity)) {
                showToast(activity, activity.getString(R.string.network_error), true)
            } else {
                cameraInfo?.let { c ->
                    realPlayState = STATE_STARTING
                    if (realPlayer == null) {
                        val player: EZPlayer =
                            EZOpenSDK.getInstance().createPlayer(c.deviceSerial, c.cameraNo)
                        player.setHandler(handler)
                        realPlayer = player
                    }
                    realPlayer?.setSurfaceHold(surfaceHolder)
                    realPlayer?.startRealPlay()
                }
            }
        }
    }

    /**
     * Always stops any current playback first, so choosing a new file replaces the old one. With
     * no network it returns after that stop, before touching the file times.
     */
    fun startPlayback(file: EZDeviceRecordFile) {
        stopPlayback()
        if (!ConnectionDetector.isNetworkAvailable(activity)) {
            showToast(activity, activity.getString(R.string.network_error), true)
            return
        }
        playbackState = STATE_STARTING
        playStartTime = file.startTime
        playEndTime = file.stopTime
        playDuration = DateTimeUtils.calculateDuration(file.startTime, file.stopTime)
        cameraInfo?.let {
            if (playbackPlayer == null) {
                val player = EZOpenSDK.getInstance().createPlayer(it.deviceSerial, it.cameraNo)
                player.setHandler(handler)
                playbackPlayer = player
            }
            playbackPlayer?.let {
                it.setSurfaceHold(surfaceHolder)
                it.startPlayback(file)
            }
        }
    }

    // Polls the playback OSD time every second and reports progress on the main thread
    fun startPlayTimeTask() {
        // Cancelling first keeps only one poll job running at a time.
        cancelPlayTimeJob()
        // Runs on the main thread until cancelPlayTimeJob is called by pause, stop or the stop
        // message; it is not tied to the activity lifecycle.
        playTimeJob = GlobalScope.launch(Dispatchers.Main) {
            while (true) {
                getOsdTime()?.let {
                    playCurrentTime = it
                    val currentTimes = DateTimeUtils.calculateDuration(playStartTime, playCurrentTime)
                    val currentProgress =
                        (currentTimes.first.toFloat() * 1.0f / playDuration.first.toFloat() * 100).toInt()
                    val end =
                        (playCurrentTime.timeInMillis / 1000) == (playEndTime.timeInMillis / 1000)
                    callback.onDataReceived(currentTimes.second, currentProgress, end)
                }
                delay(1000L)
            }
        }
    }
}
