/*
 * Shows a centered dialog with a title, a body text and one confirm button, taking both texts from
 * constructor properties that must be set before the view is built. Tapping outside, pressing back
 * and cancelling are all disabled, so the confirm button is the only way to close it.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogOkBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

/**
 * 只有确认按钮的弹窗
 */
class OkDialog(var title: String = "", var content: String = ""): MyBaseDialogFragment<EmptyViewModel, DialogOkBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its text, it closes.
        if (savedInstanceState != null) return dismiss()
        mBinding.titleText.text = title
        mBinding.contentText.text = content
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            this.dismiss()
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(0.8f)
        setMDialogHeightRate(0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        setMCancelOutside(false)
        setMKeycodeBack(false)
        setCancelable(false)
    }
}
