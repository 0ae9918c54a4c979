/*
 * Shows the address from the "extra_url" intent extra in a WebView with JavaScript and built-in
 * zoom on. File access is allowed, but scripts from file URLs can reach neither other local files
 * nor other origins. No WebView clients are set, so the toolbar keeps the "extra_title" text for
 * the whole session. onDestroy calls destroyWebView, which blanks, stops, detaches and destroys
 * the view on the main thread before the base class finishes.
 */
package com.bravovel.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityWebPdfBinding
import com.xz.base.mvvm.EmptyViewModel

class WebPdfActivity : MyBaseToolbarActivity<EmptyViewModel,ActivityWebPdfBinding>() {
    override val isToggleViewVisible: Boolean
        get() = true

    override fun getToolbar(): Toolbar =
        mBinding.toolbar.toolbar
    override val toggleView: View
        get() = mBinding.toolbar.divider
    @JvmField
    var title: String? = null
    @JvmField
    var url: String? = null

    /**
     * Releases the WebView; only runs on the main thread.
     */
    fun destroyWebView(webView: WebView) {
        // WebView must be used on its UI thread, so a call from another thread returns without
        // releasing the view.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        webView.apply {
            // Loading about:blank first stops the current page's scripts and media before the view
            // is destroyed.
            loadUrl("about:blank")
            stopLoading()
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
            }
            removeAllViews()
            if (parent != null && parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
            webChromeClient = null
            tag = null
            clearHistory()
            destroy()
        }
    }

    override fun onDestroy() {
        destroyWebView(mBinding.webView)
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // finish() is reached only when extras is null, and it does not stop the remaining setup,
        // which then runs with null title and url.
        intent.extras?.run {
            title = getString("extra_title", null)
            url = getString("extra_url", null)
        } ?: finish()

        mBinding.toolbar.titleText.text = title

        val webSettings = mBinding.webView.settings

        webSettings.javaScriptEnabled = true

        //是否允许访问本地文件
        webSettings.allowFileAccess = true

        //是否允许通过file url加载的Javascript读取其他的本地文件,默认值 false
        webSettings.allowFileAccessFromFileURLs = false

        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.allowUniversalAccessFromFileURLs = false

        //是否启用内置缩放
        webSettings.setBuiltInZoomControls(true)

        // A null or empty address leaves the WebView blank.
        if (!url.isNullOrEmpty()) {
            mBinding.webView.loadUrl(url!!)
        }
    }

    companion object

}
