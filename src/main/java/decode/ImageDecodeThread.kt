/*
 * Decodes a picked bitmap on its own thread and reports back on the main thread through
 * ImageDecodeCallback. The bitmap's ARGB pixels feed zxing's luminance source and hybrid
 * binarizer. A null bitmap or a ReaderException both end in onScanFailed.
 */
package decode

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/** Decodes a QR code or barcode in a picked image with zxing, off the main thread; no bitmap is a failure. */
class ImageDecodeThread(private val bitmap: Bitmap?, private val callback: ImageDecodeCallback) : Thread() {

    override fun run() {
        val result = bitmap?.let {
            val pixels = IntArray(it.width * it.height)
            it.getPixels(pixels, 0, it.width, 0, 0, it.width, it.height)
            val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(it.width, it.height, pixels)))
            try {
                // TRY_HARDER makes the reader spend longer searching for a code, and decoded text
                // is read as UTF-8.
                MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8"))
            } catch (e: ReaderException) {
                null
            }
        }
        // The callback runs on the main looper, so it can update views directly.
        Handler(Looper.getMainLooper()).post {
            if (result != null) callback.onScanSuccess(result) else callback.onScanFailed()
        }
    }
}
