package decode

import com.google.zxing.Result

/** The outcome of decoding a picked image, on the main thread. */
interface ImageDecodeCallback {
    fun onScanSuccess(result: Result)
    fun onScanFailed()
}
