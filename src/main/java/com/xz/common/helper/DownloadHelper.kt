/*
 * Downloads one URL to one file path over OkHttp, reporting start, progress, cancel, success and
 * errors on the main thread through a Callback. Callers take the shared singleton, set url,
 * filePath and callback with the chained setters, then call startDownload; a missing url or path
 * makes it return silently. Each start builds a fresh client whose network interceptor wraps the
 * body in ProgressResponseBody, whose ProgressSource counts bytes as they are read and passes
 * whole-percent steps to UiProgressListener. Setter values persist between downloads and are read
 * again on OkHttp's thread.
 */
package com.xz.common.helper

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class DownloadHelper private constructor() {

    private var url: String? = null
    private var filePath: String? = null
    private var callback: Callback? = null
    /**
     * Created on first use; every Callback method is posted through it, so each runs on the main
     * looper.
     */
    private val mUIHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun setCallback(callback: Callback): DownloadHelper {
        this.callback = callback
        return this
    }

    fun setUrl(url: String): DownloadHelper {
        this.url = url
        return this
    }

    fun setFilePath(filePath: String): DownloadHelper {
        this.filePath = filePath
        return this
    }


    /**
     * Reads helper.callback at each update rather than capturing it, so whichever callback is set
     * at that moment receives the progress.
     */
    class UiProgressListener(private val helper: DownloadHelper) : ProgressResponseBody.ProgressListener {
        override fun update(progress: Int) {
            helper.apply {
                this.callback?.let {
                    mUIHandler.post {
                        it.onProgress(progress)
                    }
                }
            }
        }
    }

    /**
     * 开始下载
     */
    fun startDownload() {
        if (url == null || filePath == null) {
            return
        }
        val okhttpBuilder = OkHttpClient.Builder()

        okhttpBuilder
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)


        // The wrapped body replaces the original in the response, so reading it in onResponse goes
        // through ProgressSource and drives progress updates.
        okhttpBuilder.addNetworkInterceptor {
            val originalResponse = it.proceed(it.request())
            val body = originalResponse.body
            body?.let { responseBody ->
                originalResponse.newBuilder()
                    .body(ProgressResponseBody(responseBody, UiProgressListener(this@DownloadHelper)))
                    .build()
            } ?: kotlin.run {
                // 无响应体时原样返回
                originalResponse
            }
        }
        val downClient = okhttpBuilder.build()

        // An invalid URL makes Request.Builder.url throw here, on the caller's thread, before
        // onStart is posted.
        val request = Request.Builder().url(url!!).get().build()
        val call = downClient.newCall(request)
        // onStart is posted before enqueue is called, so it reaches the main thread ahead of every later
        // post from this download.
        callback?.let {
            mUIHandler.post {
                it.onStart()
            }
        }
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.let {
                    mUIHandler.post {
                        // OkHttp reports a cancelled call through onFailure, so isCanceled()
                        // chooses onCancel over onError.
                        if (call.isCanceled()) it.onCancel() else it.onError(e.toString())
                    }
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Any value from code other than 200 is reported as "HTTP <value>", and no file is
                // written.
                if (response.code != 200) {
                    callback?.let {
                        mUIHandler.post {
                            it.onError("HTTP ${response.code}")
                        }
                    }
                    response.close()
                    return
                }
                // A missing body is reported as an error and no file is written.
                if (response.body == null) {
                    callback?.let {
                        mUIHandler.post {
                            it.onError("response body is empty")
                        }
                    }
                    return
                }
                // Copies in 2048-byte chunks; each read pulls through ProgressSource, so progress
                // posts are queued during this loop.
                val buf = ByteArray(2048)
                var len: Int
                var inputStream: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    inputStream = response.body!!.byteStream()
                    // FileOutputStream truncates an existing file, so earlier contents are
                    // replaced; a missing parent directory makes createNewFile throw, and the
                    // catch reports it through onError.
                    val file = File(filePath!!)
                    if (!file.exists()){
                        file.createNewFile()
                    }
                    fos = FileOutputStream(file)

                    while (inputStream.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    // onSuccess is posted only after the whole stream is copied and flushed,
                    // before the finally block closes the streams.
                    callback?.let {
                        mUIHandler.post {
                            it.onSuccess(filePath!!)
                        }
                    }
                } catch (e: Exception) {
                    callback?.let {
                        mUIHandler.post {
                            it.onError(e.toString())
                        }
                    }
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close; close errors are only printed.
                    inputStream?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    fos?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    class ProgressResponseBody(
        private val mResponseBody: ResponseBody,
        private val listener: ProgressListener?
    ) : ResponseBody() {
        interface ProgressListener {
            fun update(progress: Int)
        }

        private var bufferedSource: BufferedSource? = null

        override fun contentType(): MediaType? {
            return mResponseBody.contentType()
        }

        override fun contentLength(): Long {
            return mResponseBody.contentLength()
        }

        override fun source(): BufferedSource {
            // The buffered source is built once and reused, so repeated source() calls share one
            // byte count.
            if (bufferedSource == null) {
                bufferedSource = wrapSource(mResponseBody.source()).buffer()
            }
            return bufferedSource as BufferedSource
        }

        private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
            private var totalBytesRead: Long = 0
            private var lastReportedPercent = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A -1 result marks end of stream and adds nothing to the total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // Example: with 512 bytes read and contentLength() at 2048, percent is 25.
                val percent = (totalBytesRead * 1.0f / (this@ProgressResponseBody.contentLength() * 1.0f) * 100).toInt()
                // Reports only when the percent rose by one or more; when contentLength() is -1
                // for an unknown length, percent stays negative and no update fires.
                if (percent - lastReportedPercent >= 1) {
                    lastReportedPercent = percent
                    listener?.update(lastReportedPercent)
                }
                return bytesRead
            }
        }

        private fun wrapSource(source: Source): Source {
            return ProgressSource(source)
        }
    }

    /**
     * Every method is invoked through mUIHandler, so implementations run on the main thread.
     */
    interface Callback {
        fun onStart()
        fun onProgress(progress: Int)
        fun onCancel()
        fun onSuccess(filePath: String)
        fun onError(errorMsg: String)
    }

    companion object {
        @Volatile
        private var instance: DownloadHelper? = null

        /**
         * The volatile field makes a finished instance visible to other threads, and the
         * synchronized recheck stops two threads from each creating one.
         */
        fun getInstance(): DownloadHelper {
            return instance ?: synchronized(this) {
                instance ?: DownloadHelper().also { instance = it }
            }
        }
    }
}
