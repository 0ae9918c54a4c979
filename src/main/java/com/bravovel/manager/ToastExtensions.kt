package com.bravovel.manager

import android.app.Activity
import androidx.fragment.app.Fragment

/** Activity Toast 提示语：isShowErrorToast=true 强调显示 */
fun Activity.showToast(msg: String, isShowErrorToast: Boolean = false) =
    ToastHelper.showToast(msg, isShowErrorToast)

/** Fragment Toast 提示语：emphasize=true 强调显示 */
fun Fragment.showToast(text: String, emphasize: Boolean = false) =
    ToastHelper.showToast(text, emphasize)

/** Fragment Toast 提示语（同 showToast） */
fun Fragment.showTip(text: String, emphasize: Boolean = false) =
    ToastHelper.showToast(text, emphasize)

/** Toast 提示语，首个参数是调用方（Activity/Fragment），不参与显示 */
fun showToast(owner: Any, text: String, emphasize: Boolean = false) =
    ToastHelper.showToast(text, emphasize)
