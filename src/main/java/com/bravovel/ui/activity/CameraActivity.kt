/*
 * Drives a camera screen for one device, where a tab bar switches among voice talk (0), pan-tilt
 * live view (1) and recorded-playback history (2). Each tab switch sets the EZManager display mode
 * and stops or starts the matching streams. The activity passes itself to EZManager as its
 * StateListener, and those callbacks update the play button icon, its 0/1 tag, the seek bar and
 * the time labels. History records are queried page by page through CameraViewModel and arrive on
 * recordFlow, where the shared page field decides whether the list is replaced or merged by date.
 * initView must run first, since it builds volManager and ezManager before wiring the tabs and
 * controls that use them.
 */
package com.bravovel.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.blankj.utilcode.util.LogUtils
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityCameraBinding
import com.bravovel.manager.EZManager
import com.bravovel.manager.PermissionHelper
import com.bravovel.manager.StateListener
import com.bravovel.manager.VolManager
import com.bravovel.manager.showToast
import com.bravovel.ui.adapter.MonitorRecordAdapter
import com.bravovel.ui.view.StatusViewProvider
import com.bravovel.ui.viewmodel.CameraViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.divider.HorizontalDividerItemDecoration

import factory.ViewFactory

import kotlinx.coroutines.launch

import event.EventMessage

import com.xz.common.view.tablayout.TabEntity
import com.xz.common.view.tablayout.listener.CustomTabEntity

import com.xz.common.view.tablayout.listener.OnTabSelectListener

import util.ColorUtils

/**
 * The StateListener overrides below receive calls for this activity because initView passes it as
 * the second argument of the EZManager constructor.
 */
class CameraActivity :
    MyBaseToolbarActivity<CameraViewModel, ActivityCameraBinding>(), StateListener {

    /**---------------------------- 控制状态 ---------------------------- */

    /** 传递而来的设备信息 */
    private var deviceInfo: EZDeviceInfo? = null
    /**
     * Supplies cameraNo to requestRecordPage, which falls back to 0 when no camera extra was
     * passed.
     */
    private var cameraInfo: EZCameraInfo? = null

    /**
     * Built in initView and added as a lifecycle observer; its callback moves zoomSeekBar to match
     * the current volume.
     */
    private lateinit var volManager: VolManager //音量管理

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on zoomSeekBar; while true, the
     * volManager callback leaves the slider where the finger holds it.
     */
    private var voiceTalkPressed: Boolean = false //语音对讲Vol控制条状态是否被按下
    /**
     * Assigned in initView before any init* method registers a listener that calls it, so every
     * click and callback finds it set.
     */
    private lateinit var ezManager: EZManager // 球机控制器

    /**
     * Assigned in initHistoryRecord; showError, onTabSelect and the recordFlow collector all use
     * it, so they depend on initView having finished.
     */
    private lateinit var monitorRecordAadpter: MonitorRecordAdapter
    /** 是否正在拖动回放进度条 */
    private var seekBarTouching = false
    /** 拖动进度条跳转后，等待回放重新开始的标记 */
    private var seekPending = false
    /** 历史记录页面下当前查询页码 page = 1 ：手动触发新一轮搜索，重置；page = x ：自动触发加载更多，叠加 */
    private var page = 1


    /** ----------------------------公共函数---------------------------- */

    /**
     * 更新时间显示信息
     * @param enabled 进度条是否启用
     * @param currentTime 当前时间
     * @param totalTime 总时间
     */
    private fun updateTimeDisplay(
        enabled: Boolean,
        currentTime: String = "00:00",
        totalTime:String = "00:00",
    ) {

        // With the defaults, for example updateTimeDisplay(false) from onConnected or tab 2, the
        // bar is emptied and locked and both labels read "00:00" until a playback start enables it
        // again.
        binding.exposureSeekBar.progress = 0 //进度条置0
        binding.exposureSeekBar.isEnabled = enabled //进度条启用状态
        binding.statusText.text = currentTime //当前时间
        binding.timeText.text = totalTime //总时间
    }


    /**
     * Index 1 is the pan-tilt control tab built in initTabs; on that tab the play button drives
     * real play rather than playback.
     */
    override fun onFirstStart() {
        //默认展示实时视频
        binding.tabLayout.currentTab = 1
    }


    /**
     * A failed first page shows the empty view; a failed later page ends the load-more spinner and
     * rolls page back. For example, if loading page 3 fails, page returns to 2, so the next
     * automatic load-more asks for page 2+1 = 3 again.
     */
    override fun showError(message: String?, code: Int?) {
        super.showError(message, code)
        if (page==1) {
            monitorRecordAadpter.setEmptyView(ViewFactory.emptyView(context,binding.historyRecordRv)) //启用emptyView
        } else {
            monitorRecordAadpter.loadMoreModule.loadMoreComplete() //结束本次加载更多
            page -= 1 // 本页未加载成功，退回页码，下次加载更多重新请求该页
        }
    }


    /** ---------------------------- 重写的方法 ---------------------------- */
    override fun getToolbar(): Toolbar =
        binding.toolbar.toolbar

    /***
     * ---------------------------------------------------------------------------
     * -------------------------------------播放状态回调--------------------------------
     * ---------------------------------------------------------------------------
     */

    override fun onFinish() {

        // Shows the play image and sets tag 0, so the next tap on tabs 0 or 1 calls startRealPlay.
        LogUtils.dTag("EZManager","EZInterface: onRealPlayStop")

        binding.playAciv.apply {
            setImageResource(R.drawable.camera_play)
            tag = 0
        }
    }

    /**
     * Hides optionGroup, shows listGroup and starts the voiceTalkLav animation; onVoiceTalkStop
     * undoes all three.
     */
    override fun onCancel() {

        LogUtils.dTag("EZManager","EZInterface: onVoiceTalkStart")

        binding.apply {
            optionGroup.visibility = View.INVISIBLE
            listGroup.visibility = View.VISIBLE

            voiceTalkLav.playAnimation()
        }
    }


    /**
     * Restores optionGroup and removes listGroup from the layout with GONE, the opposite of what
     * onCancel set.
     */
    override fun onVoiceTalkStop() {

        LogUtils.dTag("EZManager","EZInterface: onVoiceTalkStop")

        binding.apply {
            optionGroup.visibility = View.VISIBLE
            listGroup.visibility = View.GONE
            voiceTalkLav.cancelAnimation()
        }
    }


    /**
     * Marks playback as running: the pause image with tag 1, so the next tap on tab 2 calls
     * pausePlayback.
     */
    override fun onRefresh() {

        LogUtils.dTag("EZManager","EZInterface: onPlayBackResume")

        updatePlayIcon(true)
    }


    override fun onLoadStart() {
        //设备离线提示
        showToast(getString(R.string.device_offline))
    }


    /**
     * seekPending is set on seek-bar release, so this start after a seek only clears the flag and
     * keeps the bar where the user dropped it. Any other start shows the pause icon and enables
     * the bar with the reported times.
     */
    override fun onError(currentTime: String, totalTime: String) {

        LogUtils.dTag("EZManager","EZInterface: onPlayBackStart")

        if (seekPending) {
            //拖动进度条跳转后的重新开始，只重置标记
            seekPending = false
        } else {
            //常规显示
            updatePlayIcon(true)
            updateTimeDisplay(true,currentTime,totalTime)
        }
    }


    /**
     * Sets the pause image and tag 1, so the next tap on tabs 0 or 1 calls stopRealPlay.
     */
    override fun onDisconnected() {

        LogUtils.dTag("EZManager","EZInterface: onRealPlayStart")

        binding.playAciv.apply {
            setImageResource(R.drawable.camera_pause)
            tag = 1
        }
    }


    /**
     * The time label always follows the stream, but the bar is left alone while seekBarTouching is
     * true so the thumb does not jump under the user's finger.
     */
    override fun onDataReceived(currentTime: String, progress: Int, finished: Boolean) {

        binding.statusText.text = currentTime
        if (!seekBarTouching) {
            //拖动进度过程中不修改进度条数值
            binding.exposureSeekBar.progress = progress
        }
        if (finished) {
            // Once the stream reports finished, playback is stopped through ezManager without any
            // user tap.
            ezManager.stopPlayback()
        }
    }

    /**
     * Shows the play image with tag 0, so the next tap on tab 2 calls resumePlayback.
     */
    override fun onResume2() {

        LogUtils.dTag("EZManager","EZInterface: onPlayBackPause")

        updatePlayIcon(false)
    }

    /**
     * Unless a seek is pending, shows the play icon and resets the bar through
     * updateTimeDisplay(false).
     */
    override fun onConnected() {

        LogUtils.dTag("EZManager","EZInterface: onPlayBackStop")

        // Order of a seek: ACTION_UP sets seekPending before seekToPercent, this stop is then
        // ignored, and the following start in onError clears the flag. Without the flag, the seek
        // would briefly reset the bar to 0 and "00:00".
        if (seekPending) {
            //拖动进度条跳转引起的停止，不更新显示
            return
        }
        updatePlayIcon(false)
        updateTimeDisplay(false)
    }


    /***
     * ---------------------------------------------------------------------------
     * -------------------------------------历史记录--------------------------------
     * ---------------------------------------------------------------------------
     */

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initHistoryRecord() {
        // Load-more on the refresh layout is off because paging is done by the adapter's
        // loadMoreModule; the layout only handles pull-to-refresh.
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener { requestRecordPage(1) } // 下拉刷新重新请求第一页
        }

        binding.historyRecordRv.apply {

            disableChangeAnimation() // 防止 notifyItemChanged 时闪烁

            // Adds a 24dp gray divider between rows, including after the last row.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(ColorUtils.dp2px(24))
                    .color(ColorUtils.getColor(this@CameraActivity, R.color.gray))
                    .showLastDivider()
                    .build()
            )

            // 新建日志记录适配
            monitorRecordAadpter = MonitorRecordAdapter().apply {

                // When the list end is reached, the adapter calls requestRecordPage(page+1) on its
                // own. page is the shared field, so after page 2 has loaded, the next request is
                // page 3.
                loadMoreModule.apply {
                    isEnableLoadMore = true
                    isAutoLoadMore = true
                    loadMoreView = StatusViewProvider() // 加载更多视图
                    setOnLoadMoreListener { requestRecordPage(page+1) } // 加载下一页
                }

                // Registering buttonBar lets setOnItemChildClickListener receive taps on that
                // child view.
                this.addChildClickViewIds(R.id.buttonBar) //点击事件ID

                // A tap on a day's heading opens or closes that day.
                setOnItemChildClickListener { adapter, _, position ->
                    val date = data[position].date
                    // remove returns false when the date was not open, and the date is then added.
                    // So the first tap opens a day and the second tap closes it.
                    if (!openDates.remove(date)) openDates.add(date)
                    // Every row is redrawn after the toggle.
                    adapter.notifyDataSetChanged()
                }

                //文件列表点击事件
                fileClickListener = { record ->
                    record?.let { ezManager.startPlayback(it) }
                }

                // The loading view stays until the first result: setList replaces it with rows, or
                // an empty page 1 or an error swaps in the empty view.
                setEmptyView(ViewFactory.loadingView(this@CameraActivity.context,binding.historyRecordRv))
            }

            adapter = monitorRecordAadpter
        }
    }


    /** ----------------------------播放控制---------------------------- */

    @SuppressLint("SourceLockedOrientationActivity", "ClickableViewAccessibility")
    private fun initPlayControls() {
        binding.apply {

            // The tag is the play-state flag that the click handler reads; only updatePlayIcon and
            // the state callbacks change it afterwards.
            playAciv.tag = 0//0未播放：1播放中
            playAciv.setOnClickListenerWithDebounce {
                // The cast relies on the tag always holding an Int 0 or 1, which every write in
                // this file keeps.
                val state = playAciv.tag as Int
                // Tabs 0 and 1 both toggle real play, and tab 2 toggles playback. For example, on
                // tab 2 with tag 1, the tap calls pausePlayback.
                when(tabLayout.currentTab) {

                    //实时
                    0,1 -> {
                        if (state==0) {
                            ezManager.startRealPlay()
                        }else
                        {
                            ezManager.stopRealPlay()
                        }
                    }

                    // 历史
                    2 -> {
                        if (state==0) {
                            ezManager.resumePlayback()
                        }else
                        {
                            ezManager.pausePlayback()
                        }
                    }

                }
            }

            //切换横竖屏
            captureIcon.setOnClickListenerWithDebounce {
                // The orientation switch works only while real play or playback is running; at
                // other times the tap does nothing.
                if (ezManager.isRealPlaying() || ezManager.isPlaybackPlaying()) {
                    // Only the two fixed orientations are handled; any other requestedOrientation
                    // leaves the screen as it is.
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, //横屏隐藏状态栏
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        // The panel and surface changes for landscape are made in
                        // onConfigurationChanged.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }

            // Tracks the drag so onDataReceived stops moving the thumb. Returning false lets the
            // SeekBar still handle the touch and move its own thumb.
            exposureSeekBar.setOnTouchListener { v,event ->
                when(event.action) {
                    MotionEvent.ACTION_DOWN -> seekBarTouching = true
                    MotionEvent.ACTION_UP -> {
                        seekBarTouching = false
                        // Set before the seek call so the stop and start callbacks the seek causes
                        // see the flag.
                        seekPending = true
                        // Passes the released progress value as the seek target.
                        ezManager.seekToPercent(exposureSeekBar.progress) // 跳转到拖动后的位置
                    }
                    // A cancelled drag does not seek, so the stream keeps its position and the bar
                    // follows onDataReceived again.
                    MotionEvent.ACTION_CANCEL -> seekBarTouching = false
                }
                false // 不拦截事件，继续传递
            }

        }
    }


    /**
     * In landscape every panel and the toolbar are hidden, and the surface fills the height. In
     * portrait only the panel for the current tab comes back.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //根据屏幕方向调整布局
        when(newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.apply {
                    toolbar.root.visibility = View.GONE
                    tabLayout.visibility = View.GONE
                    voiceTalkLayout.visibility = View.GONE
                    realtimeMonitorLayout.visibility = View.GONE
                    historyRecordLayout.visibility = View.GONE

                    surfaceView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                binding.apply {
                    toolbar.root.visibility = View.VISIBLE
                    tabLayout.visibility = View.VISIBLE
                    // These lines give the same per-tab visibility that onTabSelect sets, so
                    // rotating back restores the panel the user had open.
                    voiceTalkLayout.visibility = if (tabLayout.currentTab == 0) View.VISIBLE else View.GONE
                    realtimeMonitorLayout.visibility = if (tabLayout.currentTab == 1) View.VISIBLE else View.GONE
                    historyRecordLayout.visibility = if (tabLayout.currentTab == 2) View.VISIBLE else View.GONE

                    // 211dp is the portrait preview height.
                    surfaceView.layoutParams.height = ColorUtils.dp2px(211)
                }
            }
        }
    }


    /** ----------------------------实时监控---------------------------- */

    private fun initRealtimeMonitor() {

        //云台方向控制
        binding.remoteControl.controlCallback = { action ->
            viewModel.launchIO {
                // Action codes from remoteControl map to: 0 stop, 1 up, 2 left, 3 down, 4 right.
                // Any other value is ignored, and each command runs inside viewModel.launchIO.
                when (action) {
                    0 -> ezManager.stopPtz()
                    1 -> ezManager.ptzUp()
                    2 -> ezManager.ptzLeft()
                    3 -> ezManager.ptzDown()
                    4 -> ezManager.ptzRight()
                }
            }
        }

        // switchCameraIcon zooms in and switchIcon zooms out, both through viewModel.launchIO like
        // the direction commands.
        binding.switchCameraIcon.setOnClickListener {
            viewModel.launchIO { ezManager.ptzZoomIn() }
        }

        binding.switchIcon.setOnClickListener {
            viewModel.launchIO { ezManager.ptzZoomOut() }
        }
    }

    // --------------------------------
    // 标签栏处理
    // --------------------------------


    /** 标签页文本以及图标 */
    private fun initTabs() {
        // List order sets the tab index that onTabSelect switches on: 0 voice talk, 1 camera
        // control, 2 picture/history.
        val tabEntities = arrayListOf<CustomTabEntity>(
            TabEntity(getString(R.string.camera_audio_talk),R.drawable.camera_audio,R.drawable.camera_image_audio),
            TabEntity(getString(R.string.camera_ctrl),R.drawable.camera_ctrl_icon,R.drawable.camera_ctrl_image),
            TabEntity(getString(R.string.camera_picture),R.drawable.picture,R.drawable.camera_picture_image),
        )

        binding.tabLayout.also {

            // 装载数据
            it.setTabData(tabEntities)

            // 标签页监听
            it.setOnTabSelectListener(object : OnTabSelectListener {
                // A reselect is ignored, so tapping the current tab does not restart its streams.
                override fun onTabReselect(position: Int) = Unit
                override fun onTabSelect(position: Int) {

                    when(position) {
                        // Tab 0 uses display mode 2, stops playback, starts real play, and asks
                        // for RECORD_AUDIO without a callback. Voice talk itself starts only from
                        // flashIcon.
                        0 -> {
                            //显示语音对讲
                            binding.voiceTalkLayout.visibility = View.VISIBLE
                            binding.realtimeMonitorLayout.visibility = View.GONE
                            binding.historyRecordLayout.visibility = View.GONE
                            binding.seekGroup.visibility = View.GONE

                            ezManager.setDisplayMode(2)
                            ezManager.stopPlayback()
                            ezManager.startRealPlay()
                            requestVoicePermission()
                        }

                        // Tab 1 uses display mode 1 and also ends any voice talk left running from
                        // tab 0.
                        1 -> {
                            //显示球机预览控制
                            binding.voiceTalkLayout.visibility = View.GONE
                            binding.realtimeMonitorLayout.visibility = View.VISIBLE
                            binding.historyRecordLayout.visibility = View.GONE
                            binding.seekGroup.visibility = View.GONE

                            ezManager.setDisplayMode(1)
                            ezManager.stopVoiceTalk()
                            ezManager.stopPlayback()
                            ezManager.startRealPlay()
                        }

                        // Tab 2 shows the seek group with the bar reset and locked until a
                        // recording starts.
                        2 -> {
                            binding.voiceTalkLayout.visibility = View.GONE
                            binding.realtimeMonitorLayout.visibility = View.GONE
                            binding.historyRecordLayout.visibility = View.VISIBLE //显示日志记录

                            binding.seekGroup.visibility = View.VISIBLE

                            updateTimeDisplay(false)

                            // Only an empty adapter triggers a first query, so returning to this
                            // tab keeps pages already loaded.
                            if (monitorRecordAadpter.data.isEmpty()) {
                                requestRecordPage(1)
                            }

                            // Mode 3 stops voice talk and real play. Playback starts only when a
                            // record is tapped, through fileClickListener.
                            ezManager.setDisplayMode(3)
                            ezManager.stopVoiceTalk()
                            ezManager.stopRealPlay()
                        }
                    }
                }
            })
        }
    }


    // --------------------------------
    // 语音对讲
    // --------------------------------

    @SuppressLint("ClickableViewAccessibility")
    private fun initVoiceTalk() {
        binding.apply {

            // Voice talk starts only from the permission callback, so it needs RECORD_AUDIO
            // granted first.
            flashIcon.setOnClickListenerWithDebounce {
                requestVoicePermission{ ezManager.startVoiceTalk() }
            }

            // dividerView and voiceTalkLav both end voice talk.
            dividerView.setOnClickListenerWithDebounce {
                ezManager.stopVoiceTalk()
            }

            voiceTalkLav.setOnClickListenerWithDebounce {
               ezManager.stopVoiceTalk()
            }

            //语音对讲的控制条
            zoomSeekBar.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> voiceTalkPressed = true//当点击控制条的时候不允许改变状态，如果恢复状态又会滑动到当前的vol
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> voiceTalkPressed = false
                }
                false
            }

            binding.zoomSeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // The fromUser filter keeps the programmatic setProgress in the volManager
                // callback from feeding back into setVolume.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        volManager.setVolume(progress)
                    }
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }


    /**
     * Event code 10000 ends a pull-to-refresh that is still showing; other codes are left to the
     * base class.
     */
    override fun handleMessage(event: EventMessage) {
        super.handleMessage(event)

        /** code 为 10000 时结束正在进行的下拉刷新 */
        if (event.code == 10000) {
            if (binding.refreshLayout.isRefreshing) {
                //结束刷新
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    /** 请求录制列表(Page式加载) */
    private fun requestRecordPage(pageIndex:Int) {
        // page is stored before the query because showError and the recordFlow collector read it
        // to decide whether a result replaces the list or merges into it.
        page = pageIndex
        // A missing extra still sends a query, with an empty serial or camera 0.
        val deviceSerial = deviceInfo?.deviceSerial ?: ""
        val cameraNo = cameraInfo?.cameraNo ?: 0
        viewModel.queryRecords(deviceSerial,cameraNo,page)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Collection runs only while the activity is at least STARTED, and starts again after each
        // return to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.recordFlow.collect { newList ->

                        //第一页替换数据，其余页按日期合并
                        if (page == 1) {
                            // Page 1 replaces everything, which is how pull-to-refresh clears
                            // older pages.
                            monitorRecordAadpter.setList(newList)//第一次记录请求
                            if (newList.isEmpty()) {
                                monitorRecordAadpter.setEmptyView(ViewFactory.emptyView(context,binding.historyRecordRv)) //启用emptyView
                            }
                        } else {
                            // Later pages change the adapter's list in place. A group with the
                            // same date gets the new items appended, and new dates are added at
                            // the end. For example, [Mon(a,b)] plus [Mon(c), Tue(d)] gives
                            // [Mon(a,b,c), Tue(d)].
                            val list =  monitorRecordAadpter.data
                            newList.forEach{new ->
                                var matched = false
                                for (item in list) {
                                    if (item.date == new.date) {
                                        item.list.addAll(new.list)
                                        matched = true
                                        break
                                    }
                                }

                                if (!matched) {
                                    list.add(new)
                                }
                            }
                            monitorRecordAadpter.notifyDataSetChanged()

                            //没有更多数据
                            if (newList.isEmpty()) {
                                // An empty later page means no more records, so load-more is
                                // switched off until a page-1 refresh.
                                monitorRecordAadpter.loadMoreModule.loadMoreEnd() //关闭加载更多
                            } else {
                                monitorRecordAadpter.loadMoreModule.loadMoreComplete() //结束本次加载更多
                            }
                        }
                    }
                }
            }
        }
    }

    // --------------------------------
    // 权限请求
    // --------------------------------

    private fun requestVoicePermission(callback: (() -> Unit)? = null) {
        // The callback runs from PermissionHelper's completion lambda; with no callback, the call
        // only asks for the permission.
        PermissionHelper.requestPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
            getString(R.string.voice_permission),
            getString(R.string.voice_for_function_use),
        ) {
            callback?.invoke()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The extras are read by key, and the title stays empty when no device info came with the
        // intent.
        deviceInfo = intent.getParcelableExtra("extra_device_info")
        cameraInfo = intent.getParcelableExtra("extra_camera_info")
        binding.toolbar.titleText.text = deviceInfo?.deviceName

        // Maps the volume onto a 0–100 slider. For example, min 0, max 15 and target 6 give
        // 6/15×100 = 40, so the slider moves to 40.
        volManager = VolManager(context) { targetVol,maxVol,minVol ->
            if (!voiceTalkPressed) {
                // 计算滑块应该去的位置
                val percentage = (targetVol - minVol) * 1.0f / (maxVol - minVol) * 100
                // setProgress with an animate flag exists only from API 24 (N); older devices set
                // progress directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.zoomSeekBar.setProgress(percentage.toInt(),false)
                } else {
                    binding.zoomSeekBar.progress = percentage.toInt()
                }
            }
        }

        lifecycle.addObserver(volManager)

        // The device info, camera info and surface holder are given to EZManager before any tab or
        // control can call it.
        ezManager = EZManager(context, this).apply {
            setDeviceInfo(this@CameraActivity.deviceInfo)
            setCameraInfo(this@CameraActivity.cameraInfo)

            setSurfaceHolder(binding.surfaceView.holder)
        }

        lifecycle.addObserver(ezManager)

        // Listeners set up here refer to monitorRecordAadpter, which initHistoryRecord assigns.
        // Both it and ezManager are set by the end of initView, before any tap can arrive.
        initTabs()
        initVoiceTalk()
        initRealtimeMonitor()
        initHistoryRecord()
        initPlayControls()


        // In landscape, back first clears fullscreen and returns to portrait; only a back press in
        // portrait finishes the activity. The check reads the current configuration, not
        // requestedOrientation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun handleOnBackPressed() {
                //如果当前是横屏用户先按回退恢复到竖屏
                val current = resources.configuration.orientation
                if (current != Configuration.ORIENTATION_PORTRAIT) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Tag 1 with the pause image means playing, and tag 0 with the play image means stopped. The
     * play button click reads this tag to choose start or stop.
     */
    private fun updatePlayIcon(playing: Boolean) {
        binding.playAciv.apply {
            if (playing) {
                setImageResource(R.drawable.camera_pause)
                tag = 1
            }else{
                setImageResource(R.drawable.camera_play)
                tag = 0
            }
        }
    }

    companion object

}

// The binding names these views after their layout ids.
private val ActivityCameraBinding.historyRecordRv get() = recyclerView
/**
 * playAciv is the binding's albumIcon, and its tag holds the 0/1 play state used throughout the
 * activity.
 */
private val ActivityCameraBinding.playAciv get() = albumIcon
private val ActivityCameraBinding.voiceTalkLav get() = loadingAnimation
private val ActivityCameraBinding.voiceTalkLayout get() = panelLayout
private val ActivityCameraBinding.realtimeMonitorLayout get() = controlLayout
private val ActivityCameraBinding.historyRecordLayout get() = bottomLayout
private val ActivityCameraBinding.seekGroup get() = controlGroup
/**
 * surfaceView is previewSurface, whose holder initView hands to EZManager for rendering.
 */
private val ActivityCameraBinding.surfaceView get() = previewSurface
