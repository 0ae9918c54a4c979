package scan

import android.os.Handler
import camera.ScanCameraManager
import com.google.zxing.Result
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.yzq.zxinglibrary.view.ViewfinderView

/** The screen a scan runs in, as CaptureActivityHandler sees it. */
interface CaptureHost {
    fun resetViewFinder()
    fun getConfig(): ZxingConfig
    /** 8 when the torch is on. */
    fun switchFlashImg(flashState: Int)
    /** The running scan's handler; null while no scan runs. */
    fun getHandler(): Handler?
    fun getViewfinderView(): ViewfinderView
    fun handleDecode(rawResult: Result)
    fun provideCameraManager(): ScanCameraManager
}
