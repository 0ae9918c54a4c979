/*
 * Shows a system message in a centered, non-cancelable dialog, where the close icon and the button
 * both dismiss it. The message must be assigned before the view is created, because initView
 * copies it into the text view only once.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSysMsgBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

class SysMsgDialog : MyBaseDialogFragment<EmptyViewModel, DialogSysMsgBinding>() {
    var message: String? = null
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A null message leaves the text view empty.
        mBinding.firstTextView.text = message
        mBinding.imageView.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.button.setOnClickListenerWithDebounce {
            dismiss()
        }
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0.72f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        mKeycodeBack = false
        setCancelable(false)
    }

}
