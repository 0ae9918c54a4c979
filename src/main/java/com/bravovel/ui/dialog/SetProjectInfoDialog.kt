/*
 * Asks for a company name and a project name, and passes both strings to onConfirm. The confirm
 * button is enabled only while both fields hold text. A preset company name fills the first field
 * and locks it. The dialog is not cancelable, and confirm does not dismiss it, so only the cancel
 * button or the caller closes it.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSetProjectInfoBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce

/**
 * 输入公司名称和项目名称
 */
class SetProjectInfoDialog(
    private val presetCompanyName: String? = null,
    private val onConfirm: ((String, String) -> Unit)? = null
) : MyBaseDialogFragment<EmptyViewModel, DialogSetProjectInfoBinding>() {

    /**
     * Null text counts as empty, and whitespace counts as text. For example, "A" with an empty
     * second field gives disabled, while "A" and " " gives enabled.
     */
    private fun updateConfirmEnabled() {
        mBinding.secondButton.isEnabled =
            !(mBinding.firstEditText.text?.isEmpty() ?: true) && !(mBinding.secondEditText.text?.isEmpty() ?: true)

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.firstEditText.addTextLengthListener {
            updateConfirmEnabled()
        }
        if (presetCompanyName == null) {
            mBinding.firstEditText.isEnabled = true
        } else {
            mBinding.firstEditText.setText(presetCompanyName)
            mBinding.firstEditText.isEnabled = false
        }
        mBinding.secondEditText.addTextLengthListener {
            updateConfirmEnabled()
        }
        mBinding.firstButton.setOnClickListenerWithDebounce {
            dismiss()
        }
        // This handler calls onConfirm and leaves the dialog open.
        mBinding.secondButton.setOnClickListenerWithDebounce {
            onConfirm?.invoke(
                mBinding.firstEditText.text.toString(),
                mBinding.secondEditText.text.toString()
            )
        }
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0.72f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        // Back key, outside taps and setCancelable(false) are all turned off, leaving the first
        // button as the user's only way out.
        mKeycodeBack = false
        setCancelable(false)
    }
}
