package com.xz.base.mvvm

/**
 * 显示toast,加载状态等
 */
interface UiActions {
    /**
     * 关闭dialog
     */
    fun dismissDialog()

    /**
     * 显示dialog
     */
    fun showDialog(text: String)

    /**
     * 请求成功
     */
    fun showSuccess(msg: String?)

    /**
     * 网络请求失败
     */
    fun showNetError(msg: String?= null,code: Int?=null)
}
