// Stand-in for the unserved QR-scan library (com.yzq.zxinglibrary): only the members this app calls, doing the real work.
package com.yzq.zxinglibrary.android

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import camera.ScanCameraManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import scan.CaptureHost

/**
 * Runs a scan while the camera is open: starts the preview, decodes preview frames one at a time on
 * its own thread with zxing, and hands the first result to the host. Also relays flash changes.
 */
class CaptureActivityHandler(
    private val activity: Activity,
    private val host: CaptureHost,
    private val cameraManager: ScanCameraManager
) : Handler(Looper.getMainLooper()) {

    private val decodeThread = HandlerThread("zxing-decode").apply { start() }
    private val decodeHandler = object : Handler(decodeThread.looper) {
        private val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.CHARACTER_SET to "UTF-8"))
        }

        override fun handleMessage(msg: Message) {
            if (msg.what != DECODE) return
            val data = msg.obj as ByteArray
            val source = PlanarYUVLuminanceSource(data, msg.arg1, msg.arg2, 0, 0, msg.arg1, msg.arg2, false)
            val result: Result? = try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: ReaderException) {
                null
            } finally {
                reader.reset()
            }
            // The host's handler is null once the scan is quit, so a late frame is dropped.
            val handler = host.getHandler() ?: return
            if (result != null) handler.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget()
            else handler.sendEmptyMessage(DECODE_FAILED)
        }
    }
    private var running = true

    init {
        cameraManager.startPreview()
        cameraManager.requestPreviewFrame(decodeHandler, DECODE)
        host.resetViewFinder()
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            DECODE_SUCCEEDED -> if (running && !activity.isFinishing) {
                running = false
                host.handleDecode(msg.obj as Result)
            }
            DECODE_FAILED -> if (running) cameraManager.requestPreviewFrame(decodeHandler, DECODE)
            FLASH -> host.switchFlashImg(msg.arg1)
        }
    }

    /** Stops the preview and the decode thread; no result is delivered after this. */
    fun quitSynchronously() {
        running = false
        cameraManager.stopPreview()
        decodeThread.quit()
        try {
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED)
        removeMessages(DECODE_FAILED)
    }

    companion object {
        const val DECODE = 1
        const val DECODE_SUCCEEDED = 2
        const val DECODE_FAILED = 3
        const val FLASH = 4
        /** The flash state switchFlashImg gets when the torch is on; FLASH_CLOSE when off. */
        const val FLASH_OPEN = 8
        const val FLASH_CLOSE = 9
    }
}
