/*
 * Shows an update dialog with no behaviour of its own: the caller supplies a ViewBinder through
 * setOnViewListener, and initView passes it the version text, content text, update button, later
 * text and progress bar, together with the dialog itself. The binder fills in the content, wires
 * up the buttons and dismisses the dialog. If no binder is set, the layout's views are shown
 * unchanged.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogUpdateBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.view.superview.SuperButton

/**
 * Des 更新弹窗
 */
class UpdateDialog : MyBaseDialogFragment<EmptyViewModel, DialogUpdateBinding>() {

    /**
     * Held only in this field, so a dialog recreated by the system starts with no binder.
     */
    private var viewBinder: ViewBinder? = null

    interface ViewBinder {
        fun bindViews(
            versionTextView: AppCompatTextView,
            contentTextView: AppCompatTextView,
            updateButton: SuperButton,
            laterTextView: AppCompatTextView,
            progressBar: ProgressBar,
            dialog: UpdateDialog
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, so the binder must be set before the dialog is
        // shown.
        viewBinder?.bindViews(
            versionTextView = mBinding.firstTextView,
            contentTextView = mBinding.thirdTextView,
            updateButton = mBinding.actionButton,
            laterTextView = mBinding.fourthTextView,
            progressBar = mBinding.progressBar,
            dialog = this
        )
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0.72f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        mKeycodeBack = false
        // Back presses and outside taps do not close the dialog; only the binder's handlers can.
        isCancelable = false
    }

    fun setOnViewListener(binder: ViewBinder?) {
        viewBinder = binder
    }
}
