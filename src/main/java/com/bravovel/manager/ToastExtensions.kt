package com.bravovel.manager

import android.app.Activity
import androidx.fragment.app.Fragment

/** Activity Toast 提示语：emphasize=true 强调显示 */
fun Activity.showToast(text: String, emphasize: Boolean = false) =
    ToastHelper.showToast(text, emphasize)

/** Fragment Toast 提示语：emphasize=true 强调显示 */
fun Fragment.showToast(text: String, emphasize: Boolean = false) =
    ToastHelper.showToast(text, emphasize)
