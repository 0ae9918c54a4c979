/*
 * Reads a code either from the live camera preview or from a picked image, hands its text back to
 * the caller in the "codedContent" extra and closes the screen. Each resume builds a fresh camera
 * manager and opens it only once a preview surface exists: at once if hasSurface is already set,
 * or later from surfaceCreated. onPause stops the decode handler, the beeper and the camera again.
 * Both the CaptureActivityHandler and the image decode thread report through handleDecode.
 * onResume uses the config, beeper and watcher that initView creates, so initView has to run
 * first.
 */
package com.bravovel.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import camera.ScanCameraManager
import com.blankj.utilcode.util.BarUtils
import com.google.zxing.Result
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityScanQrcodeBinding
import com.bravovel.manager.ToastHelper
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.ext.setTopDrawable
import com.yzq.zxinglibrary.android.CaptureActivityHandler
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.yzq.zxinglibrary.view.ViewfinderView
import decode.ImageDecodeCallback
import decode.ImageDecodeThread
import scan.BeepPlayer
import scan.CaptureHost
import scan.InactivityWatcher
import app.util.PhotoHelper

class ScanQRCodeActivity : MyBaseToolbarActivity<EmptyViewModel, ActivityScanQrcodeBinding>(), SurfaceHolder.Callback, CaptureHost {

    companion object {
        init {
            // Runs once, when the companion is first initialized, so the setting is in place
            // before any instance inflates its layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Checks every system feature for the flash feature name. A null entry is skipped through
         * the safe call, and an empty feature list gives false.
         */
        fun hasCameraFlash(pm: PackageManager): Boolean {
            val features = pm.systemAvailableFeatures
            return features.any { feature -> feature?.name == PackageManager.FEATURE_CAMERA_FLASH }
        }
    }

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume reads it to decide whether
     * to open the camera now or to wait for the surface callback.
     */
    private var hasSurface: Boolean = false
    private lateinit var config: ZxingConfig
    private lateinit var inactivityTimer: InactivityWatcher
    private lateinit var beepManager: BeepPlayer
    private lateinit var cameraManager: ScanCameraManager
    /**
     * Null while paused and until initCamera succeeds, so getHandler returns null in those
     * periods.
     */
    private var captureHandler: CaptureActivityHandler? = null
    private lateinit var surfaceHolder: SurfaceHolder
    private lateinit var getPhotoLauncher: ActivityResultLauncher<Intent>
    override fun resetViewFinder() {
        mBinding.viewfinderView.drawViewfinder()
    }

    override fun getConfig(): ZxingConfig = config
    override fun switchFlashImg(flashState: Int) {
        // state 8 shows the "close flash" option, any other state the "open flash" one
        if (flashState == 8) {
            mBinding.flashActv.apply {
                setTopDrawable(R.drawable.icon_scan_flash_on)
                setText(R.string.txt_close_flash)
            }
        } else {
            mBinding.flashActv.apply {
                setTopDrawable(R.drawable.icon_scan_flash_off)
                setText(R.string.txt_open_flash)
            }
        }
    }

    override fun getHandler(): Handler? = captureHandler

    override fun getViewfinderView(): ViewfinderView = mBinding.viewfinderView

    /**
     * Both live scans and picked images end here. Only the decoded text is returned, and finish()
     * stops any further scanning.
     */
    override fun handleDecode(rawResult: Result) {
        inactivityTimer.onActivity()
        beepManager.playBeepSoundAndVibrate()
        val resultIntent = Intent()
        resultIntent.putExtra("codedContent", rawResult.text)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun provideCameraManager(): ScanCameraManager = cameraManager

    override fun onDestroy() {
        inactivityTimer.shutdown()
        mBinding.viewfinderView.stopAnimator()
        super.onDestroy()
    }

    override fun onPause() {
        // The handler is stopped before the driver is closed further down. Clearing it lets
        // initCamera create a new one on the next resume.
        captureHandler?.quitSynchronously()
        captureHandler = null
        inactivityTimer.onPause()
        beepManager.close()
        cameraManager.closeDriver()
        // If the surface never arrived, the callback added in onResume is still attached. It is
        // removed here, and onResume adds it again.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new manager is needed on every resume, because onPause closed the previous one's
        // driver.
        cameraManager = ScanCameraManager(application, config)
        mBinding.viewfinderView.setCameraManager(cameraManager)
        surfaceHolder = mBinding.surfaceView.holder
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(this)
        }
        beepManager.updatePrefs()
        inactivityTimer.onResume()
    }

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        // Prevents a second open, for example when surfaceCreated fires after the camera has
        // already been opened.
        if (cameraManager.isOpen()) {
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)
            if (captureHandler == null) {
                captureHandler = CaptureActivityHandler(this, this, cameraManager)
            }
        } catch (e: Exception) {
            // If opening fails, captureHandler stays null, so no frames are decoded until a later
            // resume succeeds.
            ToastHelper.showToast(getString(com.yzq.zxinglibrary.R.string.msg_camera_framework_bug))
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // A repeated surfaceCreated therefore cannot start the camera a second time.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    override fun getLayoutId(): Int = R.layout.activity_scan_qrcode

    override fun initView(savedInstanceState: Bundle?) {
        // The launcher is registered in initView because a result launcher has to be registered
        // before the activity is started.
        getPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // A successful result that carries no image uri is ignored.
                val uri = it.data?.data ?: return@registerForActivityResult
                // The bitmap is decoded on its own thread, and the outcome comes back through
                // ScanResultCallback.
                ImageDecodeThread(PhotoHelper.decodeBitmap(contentResolver, uri), ScanResultCallback(this)).start()
            }
        }
        val text = intent.getStringExtra("extra_text")
        super.initView(savedInstanceState)
        config = ZxingConfig()
        config.setShowbottomLayout(false)
        config.setShowAlbum(false)
        config.setShowFlashLight(false)
        config.setText(text)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BarUtils.transparentStatusBar(mContext)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.contentLayout)
        mBinding.viewfinderView.setZxingConfig(config)
        // Needs both the config flag and a device flash. Because setShowFlashLight(false) is set
        // above, the button stays hidden even on a device that has a flash.
        mBinding.flashActv.isVisible = config.isShowFlashLight() && hasCameraFlash(packageManager)
        mBinding.flashActv.setOnClickListenerWithDebounce {
            cameraManager.switchFlashLight(captureHandler)
        }
        // With setShowAlbum(false) above, this hint is hidden, so the photo picker cannot be
        // opened from it.
        mBinding.hintText.isVisible = config.isShowAlbum()
        mBinding.hintText.setOnClickListenerWithDebounce {
            getPhotoLauncher.launch(PhotoHelper.createPickIntent())
        }
        inactivityTimer = InactivityWatcher(this)
        beepManager = BeepPlayer(this)
        beepManager.setPlayBeep(config.isPlayBeep())
        beepManager.setShake(config.isShake())
    }

    /**
     * Connects the image decode thread to the activity. A success takes the same return path as a
     * live scan, and a failure only shows a toast.
     */
    private class ScanResultCallback(
        private val activity: ScanQRCodeActivity
    ) : ImageDecodeCallback {
        override fun onScanFailed() {
            ToastHelper.showToast(activity.getString(R.string.scan_failed_tip))
        }

        override fun onScanSuccess(result: Result) {
            activity.handleDecode(result)
        }
    }

}

// The binding names the flash switch after its layout id.
private val ActivityScanQrcodeBinding.flashActv get() = flashText
