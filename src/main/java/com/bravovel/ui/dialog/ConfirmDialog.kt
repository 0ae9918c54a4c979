/*
 * Shows a yes/no confirm with a message and two button labels, all given to the constructor, and
 * passes each press to a DialogCallback. Nothing is saved across recreation, so initView closes
 * the dialog at once in that case.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogConfirmBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that the system
 * uses when it makes the fragment again.
 */
class ConfirmDialog(
    private val content: String = "",
    private val negativeText: String = "",
    private val positiveText: String = "",
    private val onDialogClickListener: DialogCallback? = null
): MyBaseDialogFragment<EmptyViewModel, DialogConfirmBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its callback, it closes.
        if (savedInstanceState != null) return dismiss()
        mBinding.contentText.text = content
        mBinding.cancelButton.text = negativeText
        mBinding.confirmButton.text = positiveText

        // Cancel maps to onShown and confirm maps to onDismissed. Neither press dismisses the
        // dialog here.
        mBinding.cancelButton.setOnClickListenerWithDebounce {
            onDialogClickListener?.onShown(this@ConfirmDialog)
        }
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            onDialogClickListener?.onDismissed(this@ConfirmDialog)
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(0.72f)
        setMDialogHeightRate(0.0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        setMCancelOutside(false)
        setMKeycodeBack(false)
        setCancelable(false)
    }
}
