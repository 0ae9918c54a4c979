/*
 * Runs an action that needs a runtime permission. If PermissionUtils reports the permission as
 * granted, the action runs at once. Otherwise a ConfirmTitleDialog explains the need, and its
 * onDismissed callback starts the system request with a PermissionRequestCallback. That callback
 * runs the action on grant or shows a toast on denial.
 */
package com.bravovel.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.PermissionUtils
import com.bravovel.R
import com.bravovel.ui.dialog.ConfirmTitleDialog
import com.bravovel.ui.dialog.DialogCallback

object PermissionHelper {

    /**
     * 权限请求：已授权时直接执行 [afterUnit]，否则先弹窗说明再申请
     */
    @JvmStatic
    fun requestPermission(
        activity: AppCompatActivity,
        permission: String,
        permissionName: String,
        tipsText: String,
        afterUnit: () -> Unit
    ) {
        if (PermissionUtils.isGranted(permission)) {
            afterUnit.invoke()
        } else {
            // The title fills permissionName into the request_permission string, and tipsText is
            // the dialog body.
            ConfirmTitleDialog(activity.getString(R.string.request_permission, permissionName),
                tipsText,
                activity.getString(R.string.cancel),
                activity.getString(R.string.agree_auth),
                object : DialogCallback {
                    override fun onShown(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onDismissed(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        // Only this callback starts the system request; onShown just dismisses the
                        // fragment.
                        PermissionUtils.permission(permission)
                            .callback(PermissionRequestCallback(afterUnit, permission, activity)).request()
                    }
                }).showDialogFragment(activity.supportFragmentManager)
        }
    }
}
