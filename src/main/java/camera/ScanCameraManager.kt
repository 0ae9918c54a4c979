package camera

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.view.SurfaceHolder
import com.yzq.zxinglibrary.android.CaptureActivityHandler
import com.yzq.zxinglibrary.bean.ZxingConfig
import java.io.IOException

/**
 * The scanner's back camera (android.hardware.Camera): opens it onto the preview surface, runs the
 * preview, hands single preview frames to the decoder and switches the torch. Opening throws where
 * there is no camera; the scan screen catches that.
 */
@Suppress("DEPRECATION")
class ScanCameraManager(private val context: Application, config: ZxingConfig) {

    private var camera: Camera? = null
    private var previewing = false
    private var torchOn = false

    fun isOpen(): Boolean = camera != null

    @Throws(IOException::class)
    fun openDriver(holder: SurfaceHolder?) {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) throw IOException("No camera")
        val opened = camera ?: (Camera.open() ?: throw IOException("No back-facing camera")).also { camera = it }
        opened.setDisplayOrientation(90)
        opened.setPreviewDisplay(holder)
    }

    fun closeDriver() {
        camera?.release()
        camera = null
        previewing = false
        torchOn = false
    }

    fun startPreview() {
        val cam = camera ?: return
        if (!previewing) {
            cam.startPreview()
            previewing = true
        }
    }

    fun stopPreview() {
        val cam = camera ?: return
        if (previewing) {
            cam.setOneShotPreviewCallback(null)
            cam.stopPreview()
            previewing = false
        }
    }

    /** Sends the next preview frame to [handler] as message [what]: obj = NV21 data, arg1/arg2 = width/height. */
    fun requestPreviewFrame(handler: Handler, what: Int) {
        val cam = camera ?: return
        if (!previewing) return
        cam.setOneShotPreviewCallback { data, c ->
            val size = c.parameters.previewSize
            handler.obtainMessage(what, size.width, size.height, data).sendToTarget()
        }
    }

    /** Turns the torch on or off, then tells the scan screen through [handler] which it is now. */
    fun switchFlashLight(handler: CaptureActivityHandler?) {
        val cam = camera ?: return
        torchOn = !torchOn
        cam.parameters = cam.parameters.apply {
            flashMode = if (torchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
        val state = if (torchOn) CaptureActivityHandler.FLASH_OPEN else CaptureActivityHandler.FLASH_CLOSE
        handler?.obtainMessage(CaptureActivityHandler.FLASH, state, 0)?.sendToTarget()
    }

    /** The scan frame in a view of the given size: a centred square, 5/8 of the narrower side. */
    fun getFramingRect(viewWidth: Int, viewHeight: Int): Rect? {
        if (camera == null || viewWidth == 0 || viewHeight == 0) return null
        val side = minOf(viewWidth, viewHeight) * 5 / 8
        val left = (viewWidth - side) / 2
        val top = (viewHeight - side) / 2
        return Rect(left, top, left + side, top + side)
    }
}
