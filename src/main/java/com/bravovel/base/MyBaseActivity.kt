/*
 * Gives every screen built on BaseVMActivity shared behaviour: error and success toasts with
 * string-resource fallbacks, and one loading dialog that onReady shows and onSetup dismisses. It
 * also provides optional skin-aware view inflation, locale and system-bar styling before creation,
 * and BusUtils registration tied to onStart and onStop. Subclasses turn the optional parts on by
 * overriding hasBus and useCustomViewInflater.
 */
package com.bravovel.base

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.bravovel.R
import com.bravovel.manager.LocaleHelper
import com.bravovel.manager.ThemeManager
import com.bravovel.manager.showToast
import com.bravovel.ui.dialog.LoadingDialog
import com.xz.base.mvvm.BaseVMActivity
import com.xz.base.mvvm.BaseViewModel
import com.xz.common.uimode.CustomViewInflater

/**
 * Activity 基类 - 通用能力
 */
abstract class MyBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVMActivity<VM, VB>() {

    /** loadingDialog */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Created on the first onCreateView call while useCustomViewInflater is true, then reused for
     * every later view of this activity.
     */
    private var viewInflater: CustomViewInflater? = null

    /** 是否注册消息总线 */
    open fun hasBus(): Boolean = false

    /** 是否启用皮肤 ViewInflater */
    open fun useCustomViewInflater(): Boolean = false

    /** 显示错误提示 */
    override fun showError(msg: String?, code: Int?) {
        showToast(this, msg ?: getString(R.string.network_error), true)
    }

    /** 显示成功提示 */
    override fun showToast(msg: String?) {
        showToast(this, msg ?: getString(R.string.success), false)
    }

    /** loading 弹窗 */
    override fun onReady() {
        (loadingDialog ?: LoadingDialog().also { loadingDialog = it }).apply {
            // Prevents adding the same fragment twice when onReady is called again while the
            // dialog is already added or visible.
            if (!isAdded && !isVisible) {
                showDialogFragment(supportFragmentManager)
            }
        }
    }

    /** 销毁 loading 弹窗 */
    override fun onSetup() {
        // Any exception from the dismiss is printed and swallowed, so onSetup does not throw from
        // here.
        try {
            loadingDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return if (useCustomViewInflater()) {
            if (viewInflater == null) {
                viewInflater = CustomViewInflater(context)
            }
            viewInflater?.setViewName(name)
            viewInflater?.setAttributeSet(attrs)
            var i = viewInflater?.createSkinView()
            i
        } else {
            super.onCreateView(parent, name, context, attrs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so anything super.onCreate does already sees the applied
        // locale. In day mode both system bars get light-mode styling; in night mode they do not.
        LocaleHelper.applyLocaleOnConfigChange(this, resources.configuration)
        val bool = ThemeManager.isDayMode()
        BarUtils.setStatusBarLightMode(this, bool)
        BarUtils.setNavBarLightMode(this, bool)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The activity is registered only between onStart and onStop, so a stopped activity gets
        // no bus calls.
        if (hasBus()) BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (hasBus()) BusUtils.unregister(this)
    }

}
