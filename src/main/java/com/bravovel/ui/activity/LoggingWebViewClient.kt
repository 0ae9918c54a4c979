/*
 * Extends the default WebViewClient only to log each navigation, page start, page finish, load
 * error and SSL error under the tag web. Every override defers to super, so pages load as they
 * would with a plain client.
 */
package com.bravovel.ui.activity

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils

class LoggingWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        LogUtils.i("web", "shouldOverrideUrlLoading: ${request.url}")

        return super.shouldOverrideUrlLoading(view, request)
    }

    //页面开始加载
    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtils.i("web", "onPageStarted: $url")
    }

    //页面加载完成
    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        LogUtils.i("web", "onPageFinished: $url")
    }

    //页面加载错误
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // WebResourceError.description needs API 23, so on older devices the error goes to
            // super without being logged.
            LogUtils.i("web", "onReceivedError: ${error.description}")
    }

    //网页https证书错误
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError
    ) {
        // The default handler cancels the load, so a page with a certificate error is not shown
        // and the error is only logged.
        super.onReceivedSslError(view, handler, error)
        LogUtils.i("web", "onReceivedSslError: $error")
    }
}
