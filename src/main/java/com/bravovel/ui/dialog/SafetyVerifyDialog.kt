/*
 * A modal dialog that collects either a typed code or an SMS code and passes the entered text to
 * confirmCallback. Tapping messageText opens a CaptchaDialog, and once that verifies, the view
 * model is asked to send a code to the stored phone number. Each true value from verifyResult then
 * starts a 60-second resend countdown. Submit stays enabled only while the visible field has text.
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
import com.bravovel.databinding.DialogSafetyVerifyBinding
import com.bravovel.manager.UserPrefs
import com.bravovel.ui.viewmodel.SafetyVerifyViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.ColorUtils

class SafetyVerifyDialog(
    private val verifyType: Int = 0,
    private val confirmCallback: (String) -> Unit = {}
) :
    MyBaseDialogFragment<SafetyVerifyViewModel, DialogSafetyVerifyBinding>() {

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, is cancelled when it
            // stops, and restarts when it starts again; false results are ignored.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.verifyResult.collect {
                        if (it) {
                            startCountDown()
                        }
                    }
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its callback, it closes.
        if (savedInstanceState != null) return dismiss()
        // Type 2 verifies with the security code, any other type with an SMS code
        if (verifyType == 2) {
            mBinding.inputEdit.visibility = View.VISIBLE
            mBinding.contentLayout.visibility = View.GONE
        } else {
            mBinding.inputEdit.visibility = View.GONE
            mBinding.contentLayout.visibility = View.VISIBLE
        }
        mBinding.iconImage.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.inputEdit.addTextLengthListener {
            updateConfirmEnabled()
        }
        mBinding.codeEdit.addTextLengthListener {
            updateConfirmEnabled()
        }
        mBinding.messageText.setOnClickListenerWithDebounce {
            // With no user info or phone, an empty string is sent as the number.
            val phone = UserPrefs.userInfo?.phone ?: ""
            CaptchaDialog().run {
                setOnCaptchaListener(object : CaptchaDialog.CaptchaListener {
                    override fun onVerified(ticket: String, randStr: String) {
                        // The label picks this dialog's view model instead of a member of the
                        // CaptchaDialog or listener receivers in scope.
                        this@SafetyVerifyDialog.viewModel.sendVCode(phone, ticket, randStr)
                    }
                })
                showDialogFragment(mContext.supportFragmentManager)
            }
        }
        mBinding.submitButton.setOnClickListenerWithDebounce {
            // Only the field shown for the current type is read, and the dialog is not dismissed
            // here.
            val result =
                if (verifyType == 2) mBinding.inputEdit.text.toString() else mBinding.codeEdit.text.toString()
            confirmCallback.invoke(result)
        }
    }

    // Resend is disabled and its label shows 60, 59 … 1 seconds, one per second, before it is
    // restored and re-enabled.
    private fun startCountDown() {
        viewModel.launch {
            mBinding.messageText.isEnabled = false
            mBinding.messageText.setTextColor(ColorUtils.getColor(mContext, R.color.text_disable))
            for (i in 60 downTo 1) {
                mBinding.messageText.text = getString(
                    R.string.regain_date_tips,
                    i
                )
                delay(1000)
            }
            mBinding.messageText.setTextColor(ColorUtils.getColor(mContext, R.color.brand_theme_color))
            mBinding.messageText.setText(R.string.resend)
            mBinding.messageText.isEnabled = true
        }
    }

    // For type 2, text in codeEdit alone leaves submit disabled, and for other types the same
    // holds for inputEdit.
    private fun updateConfirmEnabled() {
        mBinding.submitButton.isEnabled =
            if (verifyType == 2) mBinding.inputEdit.length() > 0 else mBinding.codeEdit.length() > 0
    }

    override fun setDialogStyle() {
        mDialogWidthRate = 0.76f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        // Neither an outside touch nor back closes the dialog, so the icon tap is the only close
        // path shown here.
        mCancelOutside = false
        mKeycodeBack = false
        isCancelable = false
    }

}
