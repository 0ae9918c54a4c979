/*
 * Shows a confirm dialog like the untitled one, with a title line above the message on a wider
 * card. All texts and the callback come through the constructor, and initView fills the views and
 * routes the two presses.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogConfirmTitleBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

/**
 * Because all five parameters have defaults, a no-argument constructor exists for system
 * recreation, which then yields empty texts and no callback.
 */
class ConfirmTitleDialog(
    private val title: String = "",
    private val content: String = "",
    private val negativeText: String = "",
    private val positiveText: String = "",
    private val onDialogClickListener: DialogCallback? = null
): MyBaseDialogFragment<EmptyViewModel, DialogConfirmTitleBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its callback, it closes.
        if (savedInstanceState != null) return dismiss()
        mBinding.titleText.text = title
        mBinding.contentText.text = content
        mBinding.cancelButton.text = negativeText
        mBinding.confirmButton.text = positiveText

        // The cancel button calls onShown and the confirm button calls onDismissed, leaving
        // closing to the callback.
        mBinding.cancelButton.setOnClickListenerWithDebounce {
            onDialogClickListener?.onShown(this@ConfirmTitleDialog)
        }
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            onDialogClickListener?.onDismissed(this@ConfirmTitleDialog)
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(0.8f)
        setMDialogHeightRate(0.0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        setMCancelOutside(false)
        setMKeycodeBack(false)
        // Back and outside touches do not cancel the dialog, so only the two buttons respond.
        setCancelable(false)
    }
}
