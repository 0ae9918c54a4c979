package com.bravovel.base

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BusUtils
import com.bravovel.R
import com.bravovel.manager.showToast
import com.bravovel.ui.dialog.LoadingDialog
import com.xz.base.mvvm.BaseVMFragment
import com.xz.base.mvvm.BaseViewModel

abstract class MyBaseFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVMFragment<VM, VB>() {

    /** loadingDialog */
    var loadingDialog: LoadingDialog? = null

    /** 是否注册消息总线 */
    open fun hasBus(): Boolean = false

    /** 显示错误提示 */
    override fun showNetError(msg: String?, code: Int?) {
        // Null messages fall back to the generic error or success string.
        showToast(this, msg ?: getString(R.string.network_error), true)
    }

    /** 显示成功提示 */
    override fun showSuccess(msg: String?) {
        showToast(this, msg ?: getString(R.string.success), false)
    }

    /** loading 弹窗 */
    override fun showLoading() {
        (loadingDialog ?: LoadingDialog().also { loadingDialog = it }).apply {
            // One LoadingDialog serves until it is dismissed and is only shown if not yet added or
            // visible. It goes to the activity's fragment manager.
            if (!isAdded && !isVisible) {
                showDialogFragment(mContext.supportFragmentManager)
            }
        }
    }

    /** 销毁 loading 弹窗 */
    override fun dismissLoading() {
        try {
            // Exceptions on dismiss are printed and swallowed.
            loadingDialog?.dismissAllowingStateLoss()
            // The next load gets a new dialog: a reused one would skip a dismiss that comes before
            // its show has taken effect, and then stay.
            loadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Bus registration is paired with onStop, so events arrive only while started.
        if (hasBus()) BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (hasBus()) BusUtils.unregister(this)
    }

}
