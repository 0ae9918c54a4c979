/*
 * Shows a web page in a toolbar screen, with its title and address read from the "extra_title" and
 * "extra_url" intent extras. initView attaches two clients, configures the WebView settings and
 * loads the address. The chrome client swaps the toolbar title for the page's own title once the
 * page reports it. PageLogWebViewClient logs page start, finish, errors, SSL errors and
 * navigation, and calls super each time so default WebView behaviour is kept. onDestroy hands the
 * WebView to destroyWebView, which clears and destroys it before the base class runs its own
 * teardown.
 */
package com.bravovel.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.LogUtils
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityWebBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setEndDrawable
import com.xz.common.ext.setOnClickListenerWithDebounce
import util.ColorUtils

class WebActivity : MyBaseToolbarActivity<EmptyViewModel, ActivityWebBinding>() {
    override val isToggleViewVisible: Boolean
        get() = true

    override fun getToolbar(): Toolbar =
        mBinding.toolbar.toolbar
    override val toggleView: View
        get() = mBinding.toolbar.divider
    /**
     * Both fields are filled from the intent in initView and stay null when the extra is absent.
     */
    @JvmField
    var title: String? = null
    @JvmField
    var url: String? = null
    private val webClient: WebViewClient = PageLogWebViewClient()
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // This runs after the page loads its title and overwrites the extra title shown in
        // initView.
        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
            LogUtils.i("web","onReceivedTitle: $title")
            mBinding.toolbar.titleText.text=title
        }
    }

    override fun onDestroy() {
        destroyWebView(mBinding.webView)
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The run block ends in an assignment, so it yields Unit and finish() is reached only when
        // extras is null. finish() only schedules closing, so the rest of initView still runs with
        // title and url null.
        intent.extras?.run {
            title = getString("extra_title", null)
            url = getString("extra_url", null)
        } ?: finish()

        mBinding.toolbar.titleText.text = title
        mBinding.webView.webChromeClient = chromeClient
        mBinding.webView.webViewClient = webClient

        // Settings turn on JavaScript, DOM storage and file access. Wide viewport with overview
        // mode makes pages start zoomed out to the screen width.
        val webSettings = mBinding.webView.settings
        webSettings.setSaveFormData(true)
        webSettings.loadWithOverviewMode = true
        webSettings.blockNetworkImage = false
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.loadsImagesAutomatically = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page will not load HTTP sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        // A null or empty address leaves the WebView blank.
        if (!url.isNullOrEmpty()) {
            mBinding.webView.loadUrl(url!!)
        }
    }

    /**
     * Turns the toolbar's subtitle and action texts into visible icon buttons, with end padding of
     * 12dp and 20dp respectively.
     */
    fun setWeeklyToolbar() {
        val previousTextView = mBinding.toolbar.subtitleText
        previousTextView.setPaddingRelative(
            previousTextView.paddingStart,
            previousTextView.paddingTop,
            ColorUtils.dp2px(12),
            previousTextView.paddingBottom
        )
        previousTextView.setEndDrawable(R.mipmap.ic_next_week)
        previousTextView.setOnClickListenerWithDebounce {
        }
        previousTextView.visibility = View.VISIBLE

        val sendTextView = mBinding.toolbar.actionText
        sendTextView.setPaddingRelative(
            sendTextView.paddingStart,
            sendTextView.paddingTop,
            ColorUtils.dp2px(20),
            sendTextView.paddingBottom
        )
        sendTextView.setEndDrawable(R.mipmap.ic_write_check)
        sendTextView.setOnClickListenerWithDebounce {
        }
        sendTextView.visibility = View.VISIBLE
    }

    /**
     * Releases the WebView; only runs on the main thread.
     */
    fun destroyWebView(webView: WebView) {
        // WebView must be used on its UI thread. A call from any other thread returns without
        // releasing anything.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        webView.apply {
            // Loading about:blank first replaces the current page so its scripts and media stop
            // before teardown.
            loadUrl("about:blank")
            stopLoading()
            // The View handler is null when the view is not attached. Passing null removes every
            // pending callback and message.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
            }
            removeAllViews()
            // Detaches the view from its parent so destroy() runs on a WebView no longer in the
            // layout.
            if (parent != null && parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
            webChromeClient = null
            tag = null
            clearHistory()
            destroy()
        }
    }

    companion object

    class PageLogWebViewClient :WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            LogUtils.i("web","onPageFinished: $url")
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtils.i("web","onPageStarted: $url")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // WebResourceError.description exists only from API 23, so older devices log nothing
            // here.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                LogUtils.i("web","onReceivedError: ${error.description}")
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
            // The default onReceivedSslError cancels the request, so a page with a certificate
            // error does not load. This override only adds a log line.
            super.onReceivedSslError(view, handler, error)
            LogUtils.i("web","onReceivedSslError: $error")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            LogUtils.i("web","shouldOverrideUrlLoading: ${request.url}")
            // super returns false, so the WebView loads every link itself instead of handing it to
            // another app.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
