/*
 * Receives the PermissionUtils result for one permission. On grant it runs the stored action; on
 * denial it picks a toast by whether the denial is permanent.
 */
package com.bravovel.manager

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.bravovel.R

class PermissionRequestCallback(
    private val callback: () -> Unit,
    private val permission:String, private val activity:AppCompatActivity
) : PermissionUtils.FullCallback {
    override fun onGranted(granted: List<String>) {
        callback.invoke()
    }

    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // Checked before the plain denied list, so a permission in both lists gets the
        // permanent-denial message; a permission in neither list gets no toast.
        if (deniedForever.contains(permission)) {
            activity.showToast(activity.getString(R.string.permission_auth_fail_forever))
        } else if (denied.contains(permission)) {
            activity.showToast(activity.getString(R.string.permission_auth_fail))
        }
    }
}
