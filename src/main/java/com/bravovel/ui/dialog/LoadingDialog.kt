/*
 * Shows a centred, dimmed loading layout with no view logic; outside touches, the back key and
 * cancellation are all disabled, so it stays until code dismisses it.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.databinding.DialogLoadingBinding
import com.xz.base.mvvm.BaseVMDialogFragment
import com.xz.base.mvvm.EmptyViewModel

class LoadingDialog : BaseVMDialogFragment<EmptyViewModel, DialogLoadingBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        mKeycodeBack = false
        isCancelable = false
    }
}
