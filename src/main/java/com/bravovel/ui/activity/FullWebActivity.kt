/*
 * Shows one web page full screen. It draws edge to edge with the status and navigation bars
 * hidden, reads the page address from the launching intent, attaches a logging client and a
 * JsBridge, sets up the WebView, then loads the page.
 */
package com.bravovel.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.ScreenUtils
import com.bravovel.base.MyBaseActivity
import com.bravovel.databinding.ActivityFullWebBinding
import com.xz.base.mvvm.EmptyViewModel
import jsbridge.JsBridge

class FullWebActivity : MyBaseActivity<EmptyViewModel, ActivityFullWebBinding>() {

    private var url: String? = null
    /**
     * Created once per activity and handed to the WebView in initView. It logs navigation and
     * errors, and every callback still defers to the default behavior.
     */
    private val webViewClient: WebViewClient = LoggingWebViewClient()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.overlayView.layoutParams.width = ScreenUtils.getScreenWidth()

        // Lets content draw under the system bars, so the page fills the screen once the bars are
        // hidden below. A swipe brings the bars back only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val wic = WindowCompat.getInsetsController(window, window.decorView)
        wic.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // 隐藏状态栏、导航栏
        wic.hide(WindowInsetsCompat.Type.statusBars())
        wic.hide(WindowInsetsCompat.Type.navigationBars())

        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // apply returns the bundle, so finish() runs only when the intent has no extras. The
        // method keeps going after it, and with url still null nothing is loaded.
        intent.extras?.apply {
            url = getString(EXTRA_URL, null)
        } ?: finish()

        mBinding.webView.apply {
            webViewClient = this@FullWebActivity.webViewClient
            // Page scripts reach the JsBridge methods through a global object named android.
            addJavascriptInterface(JsBridge(this@FullWebActivity), "android")
        }
        mBinding.webView.settings.apply {
            setSaveFormData(true)
            setLoadWithOverviewMode(true)
            blockNetworkImage = false  //是否阻止网络图像
            domStorageEnabled = true  //开启本地DOM存储
            allowFileAccess = true  // 允许访问文件
            pluginState = WebSettings.PluginState.ON  //启用或禁用插件
            loadsImagesAutomatically = true  //加载图片
            setRenderPriority(WebSettings.RenderPriority.HIGH)  //提高渲染优先级
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            javaScriptEnabled = true
            useWideViewPort = true  // 将图片调整到适合webView的大小
            setJavaScriptCanOpenWindowsAutomatically(true);
            // Plain http subresources on an https page are blocked.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        url.takeIf { it != null && it.isNotEmpty() }?.run {
            mBinding.webView.loadUrl(this)
        }

    }

    companion object {
        const val EXTRA_URL = "extra_url"
    }
}
