/*
 * Shows a centred notice at 80% width over a dimmed background, which the user can leave only
 * through confirmButton, since setDialogStyle turns off outside touches, the back key and
 * cancellation.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogControlModeTipsBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

class ControlModeTipsDialog :
    MyBaseDialogFragment<EmptyViewModel, DialogControlModeTipsBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.confirmButton.setOnClickListenerWithDebounce { dismiss() }
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0.8f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        mKeycodeBack = false
        isCancelable = false
    }
}
