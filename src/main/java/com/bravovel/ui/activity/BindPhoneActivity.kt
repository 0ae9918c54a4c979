/*
 * Runs a screen where the user requests an SMS code, binds a phone number or logs out. Click
 * handlers check the input, show or hide a single tip line, and then call the view model;
 * requesting a code first opens a captcha dialog, and the ticket and random string it returns are
 * sent along with the phone. Three view-model flows are collected while the screen is STARTED, and
 * each collector acts only on true: it starts the countdown, opens the main page and finishes, or
 * clears the session, opens login and finishes.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import util.ColorUtils
import com.bravovel.R
import com.bravovel.base.MyBaseActivity
import com.bravovel.databinding.ActivityBindPhoneBinding
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.UserSession
import com.bravovel.ui.dialog.CaptchaDialog
import com.bravovel.ui.viewmodel.BindPhoneViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util.ValidationHelper

/**
 * 绑定手机页：获取验证码、绑定手机号或退出登录。
 */
class BindPhoneActivity : MyBaseActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // If the phone check fails, its tip stays visible and nothing is sent; the code request is
        // made only after the captcha reports success.
        mBinding.getCodeActv.setOnClickListenerWithDebounce {
            val phone = mBinding.mobileAcet.text.toString()
            if (!validateMobile(phone)) return@setOnClickListenerWithDebounce
            showErrorText(null, true)
            CaptchaDialog().apply {
                setOnCaptchaListener(object : CaptchaDialog.CaptchaListener {
                    override fun onVerified(ticket: String, randStr: String) {
                        this@BindPhoneActivity.viewModel.getVCode(phone, ticket, randStr)
                    }
                })
            }.showDialogFragment(mContext.supportFragmentManager)
        }
        // Any edit clears a stale tip and re-evaluates whether the confirm button can be tapped.
        mBinding.mobileAcet.addTextLengthListener {
            showErrorText(null, true)
            updateBindButtonEnabled()
        }
        mBinding.codeAcet.addTextLengthListener {
            showErrorText(null, true)
            updateBindButtonEnabled()
        }
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            val phone = mBinding.mobileAcet.text.toString()
            val code = mBinding.codeAcet.text.toString()
            // Short-circuiting means the code is checked only after the phone passes, so a phone
            // error is shown in preference to a code error.
            if (!validateMobile(phone) || !validateCodeNotEmpty(code)) return@setOnClickListenerWithDebounce
            showErrorText(null, true)
            viewModel.bindPhone(phone, code)
        }
        mBinding.agreeButton.setOnClickListenerWithDebounce {
            viewModel.logout()
        }
    }

    /**
     * 订阅收集
     */
    override fun initObserver() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen drops below STARTED and restarts when it
            // returns, so no UI work runs while the screen is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.vCodeStateFlow.collect(CountDownCollector(this@BindPhoneActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bindPhoneStateFlow.collect(BindSuccessCollector(this@BindPhoneActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.logoutStateFlow.collect(FailureCollector(this@BindPhoneActivity))
            }
        }
    }

    override fun showError(action: String?, errorCode: Int?) {
        // A null action falls back to the generic network error text; errorCode is not used.
        val message = action ?: getString(R.string.network_error)
        showErrorText(message)
    }

    /**
     * The text is set even when hiding, so a call with null and true clears the tip as well as
     * hiding it.
     */
    private fun showErrorText(show: String?, isHide: Boolean = false) {
        mBinding.tipView.text = show
        mBinding.tipView.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    /**
     * The empty case is checked first so that it gets its own message instead of the format
     * message.
     */
    private fun validateMobile(phone: String): Boolean {
        if (phone.isEmpty()) {
            showErrorText(getString(R.string.load_login_string58))
            return false
        }
        if (!ValidationHelper.isPhoneNumber(phone)) {
            showErrorText(getString(R.string.load_login_string57))
            return false
        }
        return true
    }

    private fun validateCodeNotEmpty(code: String): Boolean {
        if (code.isEmpty()) {
            showErrorText(getString(R.string.load_login_string34))
            return false
        }
        return true
    }

    /**
     * The button is disabled and greyed, shows 60, 59, … 1 for about a second each, and is
     * restored after about 60 seconds; while it is disabled it cannot be tapped to request another
     * code.
     */
    private fun countDown() {
        lifecycleScope.launch {
            mBinding.getCodeActv.isEnabled = false
            mBinding.getCodeActv.setTextColor(ColorUtils.getColor(mContext, R.color.text_666666))
            var seconds = 60
            while (seconds > 0) {
                mBinding.getCodeActv.text = getString(R.string.re_send_time, seconds)
                delay(1000)
                seconds--
            }
            mBinding.getCodeActv.setTextColor(ColorUtils.getColor(mContext, R.color.text_3586E9))
            mBinding.getCodeActv.setText(R.string.get_vcode)
            mBinding.getCodeActv.isEnabled = true
        }
    }

    private fun updateBindButtonEnabled() {
        // A null text counts as length 0; only emptiness is tested here, and the format is checked
        // on click.
        mBinding.confirmButton.isEnabled =
            (mBinding.mobileAcet.text?.length ?: 0) > 0 && (mBinding.codeAcet.text?.length ?: 0) > 0
    }

    /** 请求验证码后（发码成功）是否开始倒计时。 */
    class CountDownCollector(private val activity: BindPhoneActivity) : FlowCollector<Boolean> {
        /**
         * False emissions are ignored, so the countdown starts only after a code is sent
         * successfully.
         */
        private suspend fun onCountDownRequested(success: Boolean) {
            if (success) activity.countDown()
        }
        override suspend fun emit(value: Boolean) = onCountDownRequested(value)
    }

    /** 绑定成功后（isSuccess），跳转到主页。 */
    class BindSuccessCollector(private val activity: BindPhoneActivity) : FlowCollector<Boolean> {
        private suspend fun onSuccessFinish(success: Boolean) {
            if (success) {
                // Finishing after navigation removes this page from the back stack.
                ActivityNavigator.openMain(activity.mContext)
                activity.mContext.finish()
            }
        }
        override suspend fun emit(value: Boolean) = onSuccessFinish(value)
    }

    /**
     * 退出登录后跳转登录页
     */
    class FailureCollector(private val activity: BindPhoneActivity) : FlowCollector<Boolean> {
        private suspend fun onFailureFinish(isFailure: Boolean) {
            if (isFailure) {
                // The local session is cleared before the login page opens.
                UserSession.logout()
                ActivityNavigator.openLogin(activity.mContext)
                activity.mContext.finish()
            }
        }
        override suspend fun emit(value: Boolean) = onFailureFinish(value)
    }

}

// The binding names these views after their layout ids.
private val ActivityBindPhoneBinding.getCodeActv get() = linkView
private val ActivityBindPhoneBinding.mobileAcet get() = phoneInput
private val ActivityBindPhoneBinding.codeAcet get() = codeInput
