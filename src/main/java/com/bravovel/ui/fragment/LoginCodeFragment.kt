/*
 * Drives a login screen where the user signs in with a phone number and a verification code.
 * Tapping the hint text checks the phone number, shows a captcha dialog and, once the captcha is
 * verified, asks the view model to send a code. A true result on vCodeResult starts a 60-second
 * countdown that keeps the hint disabled until it ends. The submit button checks both fields and
 * calls loginVCode; each loginResult stores the session, opens the main screen and closes the host
 * activity. One tip view shows validation and network errors and is hidden whenever the input
 * changes or a request starts.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentLoginCodeBinding
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.ui.dialog.CaptchaDialog
import com.bravovel.ui.viewmodel.LoginCodeViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import textlink.TextLinkBuilder
import textlink.TextLink
import util.ColorUtils
import app.util.ValidationHelper

/**
 * 验证码登录
 */
class LoginCodeFragment : MyBaseFragment<LoginCodeViewModel, FragmentLoginCodeBinding>() {
    /**
     * Each flow gets its own coroutine because collect suspends and would block a second collector
     * placed after it.
     */
    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.vCodeResult.collect {
                    // A false result is ignored, so the countdown starts only when a code was
                    // actually sent.
                    if (it) startCountDown()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginResult.collect {
                    // The token and user info are saved before the main screen opens and this
                    // activity finishes.
                    UserSession.saveUserToken(it.userToken)
                    UserSession.saveUserInfo(it.userInfo)
                    // 跳转到主页面
                    ActivityNavigator.openMain(mContext)
                    mContext.finish()
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 获取验证码
        mBinding.loginHintText.setOnClickListenerWithDebounce {
            val phone = mBinding.phoneInput.text.toString()
            // The validator has already shown the reason in the tip view, so the click just stops
            // here.
            if (!validatePhoneNumber(phone)) return@setOnClickListenerWithDebounce
            setTipText(null, true)
            CaptchaDialog().apply {
                setOnCaptchaListener(object : CaptchaDialog.CaptchaListener {
                    override fun onVerified(ticket: String, randStr: String) {
                        // The phone number read when the hint was tapped is sent, even if the
                        // field changes while the captcha is open.
                        this@LoginCodeFragment.viewModel.getVCode(phone, ticket, randStr)
                    }
                })
            }.showDialogFragment(mContext.supportFragmentManager)
        }
        // 手机号输入框
        mBinding.phoneInput.addTextLengthListener {
            // Any edit clears the old error and re-checks whether login can be enabled.
            setTipText(null, true)
            updateLoginButtonState()
        }
        // 验证码输入框
        mBinding.codeInput.addTextLengthListener {
            setTipText(null, true)
            updateLoginButtonState()
        }
        // 登录按钮
        mBinding.submitButton.setOnClickListenerWithDebounce {
            val phone = mBinding.phoneInput.text.toString()
            val vCode = mBinding.codeInput.text.toString()
            // Because of short-circuiting, an invalid phone number skips the code check, so only
            // one error message is shown.
            if (!validatePhoneNumber(phone) || !isCodeNotEmpty(vCode)) {
                return@setOnClickListenerWithDebounce
            }
            setTipText(null, true)
            viewModel.loginVCode(phone, vCode)
        }
        // 协议文本
        TextLinkBuilder.on(mBinding.titleText)
            .setText(getString(R.string.app_login_agree_text))
            .addLink(
                TextLink(getString(R.string.app_login_agreement_text))
                    .setTextColor(ColorUtils.getColor(mContext, R.color.color_accent))
                    .setHighlightedTextColor(ColorUtils.getColor(mContext, R.color.color_accent))
                    .setUnderlined(false)
                    .setOnClickListener { openUserAgreement(it) }
            ).build()
        // 上次登录的手机号
        UserPrefs.lastLoginPhoneNum.takeIf { it.isNotEmpty() }?.also {
            mBinding.phoneInput.setText(it)
        }
    }

    /**
     * 验证码是否为空
     */
    private fun isCodeNotEmpty(code: String): Boolean {
        if (code.isEmpty()) {
            setTipText(getString(R.string.app_login_try_error_required))
            return false
        }
        return true
    }

    /**
     * 更新登录按钮状态
     */
    private fun updateLoginButtonState() {
        // Login is enabled only when both fields are non-empty, and null text counts as length 0.
        // For example, phone "138" with an empty code gives false.
        mBinding.submitButton.isEnabled =
            (mBinding.phoneInput.text?.length ?: 0) > 0 &&
                    (mBinding.codeInput.text?.length ?: 0) > 0
    }

    /**
     * 校验手机号
     */
    private fun validatePhoneNumber(phone: String) = when {
        // The empty case is checked first so that it gets its own message instead of the
        // invalid-number one.
        phone.isEmpty() -> {
            setTipText(getString(R.string.app_login_try_empty_phone))
            false
        }

        !ValidationHelper.isPhoneNumber(phone) -> {
            setTipText(getString(R.string.app_login_try_invalid_phone))
            false
        }

        else -> true
    }

    /**
     * 验证码倒计时
     */
    private fun startCountDown() {
        // The countdown runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.loginHintText.isEnabled = false
            mBinding.loginHintText.setTextColor(ColorUtils.getColor(mContext, R.color.color_gray_600))
            var countDownTime = 60
            // The loop shows 60 down to 1, once per second, and never shows 0 before the label is
            // restored.
            while (countDownTime > 0) {
                mBinding.loginHintText.text =
                    getString(R.string.app_login_count_down_text, countDownTime)
                delay(1000)
                countDownTime--
            }
            mBinding.loginHintText.setTextColor(ColorUtils.getColor(mContext, R.color.color_accent))
            mBinding.loginHintText.setText(R.string.app_login_send_v_code_text)
            mBinding.loginHintText.isEnabled = true
        }
    }

    // 打开 用户协议
    private fun openUserAgreement(text: String) {
        val url = "https://static.example/protocol/UserAgreement.html"
        ActivityNavigator.openWebPage(mContext, getString(R.string.reg_protocol), url)
    }

    /**
     * 提示文本
     */
    private fun setTipText(text: String?, isHide: Boolean = false) {
        mBinding.registerTipText.apply {
            setText(text)
            // With the default isHide of false, the text is shown; setTipText(null, true) clears
            // it and hides the view.
            visibility = if (isHide) View.GONE else View.VISIBLE
        }
    }

    override fun showNetError(errorMsg: String?, errorCode: Int?) {
        // If there is no server message, a generic network error string is shown instead.
        setTipText(errorMsg ?: getString(R.string.network_error))
    }

}
