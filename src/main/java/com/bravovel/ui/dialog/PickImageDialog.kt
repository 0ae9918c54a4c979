/*
 * Shows a full-width sheet at the bottom of the screen with three options. Two of them run a
 * caller-supplied callback and then close the dialog, and the third only closes it. Tapping
 * outside also closes it.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogPickImageBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

/**
 * 选择图片的弹窗
 */
class PickImageDialog: MyBaseDialogFragment<EmptyViewModel, DialogPickImageBinding>() {

    /**
     * Both callbacks default to no-ops, so an unset option just closes the dialog. They are plain
     * properties, so a dialog re-created by the system gets the no-op defaults back.
     */
    var takePhotoUnit: () -> Unit = {}
    var pickAlbumUnit: () -> Unit = {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Each callback runs before dismiss, so it executes while the dialog is still attached.
        mBinding.option1Text.setOnClickListenerWithDebounce {
            takePhotoUnit.invoke()
            dismiss()
        }
        mBinding.option3Text.setOnClickListenerWithDebounce {
            pickAlbumUnit.invoke()
            dismiss()
        }
        mBinding.option2Text.setOnClickListenerWithDebounce {
            dismiss()
        }
    }

    override fun setDialogStyle() {
        setMAnimType(3)
        setMDialogWidthRate(1f)
        setMDialogHeightRate(0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.BOTTOM)
        setMCancelOutside(true)
    }
}
