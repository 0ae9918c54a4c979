/*
 * Gives dialog fragments built on BaseVMDialogFragment the same toasts, loading dialog and
 * optional BusUtils registration as the activity base. It also closes the loading dialog when this
 * dialog's view is destroyed.
 */
package com.bravovel.base

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BusUtils
import com.bravovel.R
import com.bravovel.manager.showToast
import com.bravovel.ui.dialog.LoadingDialog
import com.xz.base.mvvm.BaseVMDialogFragment
import com.xz.base.mvvm.BaseViewModel

/**
 * 自定义弹窗基类
 */
abstract class MyBaseDialogFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVMDialogFragment<VM, VB>() {

    /** loadingDialog */
    private var loadingDialog: LoadingDialog? = null

    /** 是否注册消息总线 */
    open fun hasBus(): Boolean = false

    /** 显示错误提示 */
    override fun showNetError(msg: String?, code: Int?) {
        showToast(this, msg ?: getString(R.string.network_error), true)
    }

    /** 显示成功提示 */
    override fun showSuccess(msg: String?) {
        showToast(this, msg ?: getString(R.string.success), false)
    }

    /** loading 弹窗 */
    override fun showLoading() {
        (loadingDialog ?: LoadingDialog().also { loadingDialog = it }).apply {
            if (!isAdded && !isVisible) {
                // The dialog is shown through the host's fragment manager taken from mContext, so
                // the loading dialog sits beside this dialog rather than inside it.
                showDialogFragment(mContext.supportFragmentManager)
            }
        }
    }

    /** 销毁 loading 弹窗 */
    override fun dismissLoading() {
        try {
            // Exceptions from the dismiss are printed and not rethrown, which also keeps the
            // onDestroyView call from failing here.
            loadingDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop, so a stopped fragment gets
        // no bus calls.
        if (hasBus()) BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (hasBus()) BusUtils.unregister(this)
    }

    override fun onDestroyView() {
        // A dialog closed by its own result loses the later "dismiss" event with its view; its
        // loading dialog closes with it.
        dismissLoading()
        super.onDestroyView()
    }
}
