/*
 * An activity base class with a toolbar that applies the locale and the light or dark system bar
 * style before creation and reuses one loading dialog. The dialog is shown in onReady and
 * dismissed in onSetup. When a subclass enables them, views are built through a
 * CustomViewInflater, and the activity is registered with BusUtils from onStart until onStop.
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
import com.xz.base.mvvm.BaseToolbarVMActivity
import com.xz.base.mvvm.BaseViewModel
import com.xz.common.uimode.CustomViewInflater

/**
 * 带有Toolbar的基类，作为基类Activity
 */
abstract class MyBaseToolbarActivity<VM : BaseViewModel, VB : ViewBinding> : BaseToolbarVMActivity<VM, VB>() {

    private var loadingDialog: LoadingDialog? = null // loading弹窗重复使用
    val context get() = mContext

    override fun onReady() {
        // The dialog is created once and then cached. The isAdded and isVisible checks stop
        // repeated onReady calls from adding the same fragment again.
        val dialog = loadingDialog ?: LoadingDialog().also { loadingDialog = it }
        if (!dialog.isAdded && !dialog.isVisible) {
            dialog.showDialogFragment(supportFragmentManager)
        }
    }

    /**
     * 显示异常信息
     */
    override fun showError(msg: String?, code: Int?) { showToast(msg ?: getString(R.string.network_error), true) }

    /**
     * A null message falls back to the success string and is shown as a non-error toast.
     */
    override fun showToast(msg: String?) { showToast(msg = msg ?: getString(R.string.success), isShowErrorToast = false) }

    override fun getNavigationIcon(): Int = R.mipmap.icon_back


    open fun isEventBusEnabled(): Boolean = false

    private var viewInflater: CustomViewInflater? = null

    open fun isCustomInflaterEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // 初始化时应用语言
        LocaleHelper.applyLocaleOnConfigChange(this, resources.configuration)

        // Bars use light mode in day mode and not otherwise, set together with the locale before
        // super.onCreate runs.
        val isLight = ThemeManager.isDayMode()
        BarUtils.setStatusBarLightMode(this, isLight)
        BarUtils.setNavBarLightMode(this, isLight)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        if (isCustomInflaterEnabled()) {
            // The inflater is created on the first view and reused. Its result is returned
            // directly, so super.onCreateView is never consulted while the hook is on.
            if (viewInflater == null) viewInflater = CustomViewInflater(context)
            viewInflater?.setViewName(name)
            viewInflater?.setAttributeSet(attrs)
            return viewInflater?.createSkinView()
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onStart() {
        super.onStart()
        // Registration matches the onStart/onStop span, so isEventBusEnabled must return the same
        // value at both points or register and unregister calls will not pair.
        if (isEventBusEnabled()) BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (isEventBusEnabled()) BusUtils.unregister(this)
    }

    override fun onSetup() {
        try {
            // If onReady never ran, the dialog is null and nothing happens. Exceptions from
            // dismissal are printed instead of thrown.
            loadingDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
}
