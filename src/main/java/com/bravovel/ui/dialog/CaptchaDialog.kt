/*
 * Runs a web captcha in a full-screen, transparent WebView and hands the resulting ticket and
 * random string to a CaptchaListener. initView loads a local HTML page chosen by the cached
 * language and exposes this dialog to the page's script as "android". The page reports back
 * through getData, which parses the JSON result on the main thread. Each outcome is success,
 * failure or cancel, and each one dismisses the dialog.
 */
package com.bravovel.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.bravovel.R
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogCaptchaBinding
import com.bravovel.entity.CaptchaResEntity
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.showToast
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.EmptyViewModel

class CaptchaDialog : MyBaseDialogFragment<EmptyViewModel, DialogCaptchaBinding>() {
    companion object {
        private const val TAG_CAPTCHA = "captcha"
    }

    fun interface CaptchaListener {
        fun onVerified(ticket: String, randstr: String)
    }

    private var onCaptchaListener: CaptchaListener? = null

    private fun onCancel() {
        dismiss()
    }

    private fun onFail() {
        dismiss()
        showToast(
            this,
            getString(R.string.verify_failed),
            true
        )
    }

    /**
     * Calls the listener first, then closes. Failures and cancels never reach the listener.
     */
    private fun onSuccess(ticket: String, randstr: String) {
        onCaptchaListener?.onVerified(ticket, randstr)
        dismiss()
    }

    fun getOnCaptchaListener(): CaptchaListener? {
        return onCaptchaListener
    }

    /**
     * The WebView is destroyed together with the view, before the base class's own teardown runs.
     */
    override fun onDestroyView() {
        mBinding.webView.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(mBinding.webView.settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
        }
        with(mBinding.webView) {
            setBackgroundColor(Color.TRANSPARENT)
            background.alpha = 0
            webViewClient = CaptchaWebViewClient()
            // The page can reach only the methods marked @JavascriptInterface, which here are
            // ready and getData.
            addJavascriptInterface(this@CaptchaDialog, "android")

            // Any language other than exactly "cn", including null, gets the English page.
            val htmlPath = if (UserPrefs.cachedLang == "cn") {
                "file:///android_asset/captcha-zh.html"
            } else {
                "file:///android_asset/captcha-en.html"
            }
            loadUrl(htmlPath)
        }
    }

    class CaptchaWebViewClient : WebViewClient() {
        /**
         * Every link the page follows is loaded again in this same WebView instead of being handed
         * to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    @JavascriptInterface
    fun ready() {
        LogUtils.dTag(TAG_CAPTCHA, "ready")
    }

    @JavascriptInterface
    fun getData(data: String) {
        LogUtils.dTag(TAG_CAPTCHA, data)
        // Bridge calls arrive off the main thread, so the work is posted to the view. Once the
        // view is gone, the result is dropped.
        view?.post {
            try {
                val captchaRes = NetworkManager.getInstance().gson.fromJson(data, CaptchaResEntity::class.java)
                // 0: the captcha finished, 2: the user closed it; other codes are ignored
                when (captchaRes.ret) {
                    0 -> {
                        // For example, ret 0 with ticket "abc" and an empty randstr fails, and so
                        // does ret 0 with both filled but errorCode 1.
                        if (captchaRes.ticket.orEmpty().isEmpty()
                            || captchaRes.randstr.orEmpty().isEmpty()
                            || captchaRes.errorCode > 0
                        ) {
                            onFail()
                        } else {
                            onSuccess(captchaRes.ticket!!, captchaRes.randstr!!)
                        }
                    }
                    2 -> {
                        onCancel()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFail()
            }
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(1.0f)
        setMDialogHeightRate(1.0f)
        setMDimAmount(0.0f)
        setMGravity(Gravity.CENTER)
        setMCancelOutside(false)
        setMKeycodeBack(true)
        setCancelable(true)
    }

    fun setOnCaptchaListener(listener: CaptchaListener?) {
        onCaptchaListener = listener
    }
}
