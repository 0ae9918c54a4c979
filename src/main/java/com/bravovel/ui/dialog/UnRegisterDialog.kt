/*
 * Shows an account-cancellation dialog that hands the typed text to the constructor's lambda when
 * confirm is tapped. Tapping the resend text opens a CaptchaDialog, and a successful check makes
 * the view model request a code for the stored user's phone. Each true emitted by the view model's
 * result flow then starts a countdown that locks the resend text. The confirm button tracks
 * whether the input is empty, and the dialog closes only through the cancel button.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogUnregisterBinding
import com.bravovel.manager.UserPrefs
import com.bravovel.ui.viewmodel.UnRegisterViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ColorUtils

/**
 * Des 注销账户弹窗
 */
class UnRegisterDialog(private val confirmUnit: (String) -> Unit = {}) :
    MyBaseDialogFragment<UnRegisterViewModel, DialogUnregisterBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its callback, it closes.
        if (savedInstanceState != null) return dismiss()
        mBinding.cancelButton.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.inputEditText.addTextLengthListener {
            // Runs on every length change, so the button's state follows each edit.
            updateConfirmButton()
        }
        mBinding.secondTextView.setOnClickListenerWithDebounce {
            val phone = UserPrefs.getUserInfo()?.phone ?: ""
            CaptchaDialog().apply {
                setOnCaptchaListener(object : CaptchaDialog.CaptchaListener {
                    override fun onVerified(ticket: String, randStr: String) {
                        // The qualifier is needed because inside CaptchaDialog's apply block a
                        // bare viewModel could resolve to the captcha dialog's own member.
                        this@UnRegisterDialog.viewModel.getVCode(phone, ticket, randStr)
                    }
                })
            }.showDialogFragment(mContext.supportFragmentManager)
        }
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            // The dialog stays open after confirm; the caller's lambda receives the raw text and
            // decides what follows.
            confirmUnit.invoke(mBinding.inputEditText.text.toString())
        }
    }

    private fun updateConfirmButton() {
        // Typing "a" enables the button; clearing the field disables it again.
        mBinding.confirmButton.isEnabled = mBinding.inputEditText.length() > 0
    }

    // 60-second countdown before the code can be requested again
    private fun startCountDown() {
        // Running in the view lifecycle scope cancels the loop when the view is destroyed, so it
        // never touches the binding afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.secondTextView.isEnabled = false
            mBinding.secondTextView.setTextColor(
                ColorUtils.getColor(mContext, R.color.icv_color_ec)
            )
            // Shows 60, 59 … 1, one second apart, then restores the colour and text and re-enables
            // the button.
            for (second in 60 downTo 1) {
                mBinding.secondTextView.text = getString(R.string.icv_login_resend, second)
                delay(1000)
            }
            mBinding.secondTextView.setTextColor(
                ColorUtils.getColor(mContext, R.color.icv_color_0f)
            )
            mBinding.secondTextView.setText(R.string.icv_resend)
            mBinding.secondTextView.isEnabled = true
        }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the dialog is below STARTED and begins again on return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.result.collect {
                        // A false result leaves the resend text as it is.
                        if (it) {
                            startCountDown()
                        }
                    }
                }
            }
        }
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0.76f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        // Together with mCancelOutside and isCancelable, this keeps back presses and outside taps
        // from closing the dialog.
        mKeycodeBack = false
        isCancelable = false
    }
}
