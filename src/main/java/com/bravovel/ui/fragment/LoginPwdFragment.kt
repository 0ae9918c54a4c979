/*
 * Password login screen: the phone and password fields decide whether the login button is enabled,
 * and a click validates both fields before asking the view model to log in. Errors from validation
 * or the network all appear in one tip text. Results come back through the view model's
 * loginResult flow, which is collected only while the view is at least STARTED. Each result is
 * saved into UserSession, then the main screen opens and this one finishes. At setup, the phone
 * field is prefilled with the last phone number from UserPrefs.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentLoginPwdBinding
import com.bravovel.entity.LoginEntity
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.ui.viewmodel.LoginPwdViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import textlink.TextLink
import textlink.TextLinkBuilder
import util.ColorUtils
import app.util.ValidationHelper

class LoginPwdFragment :
    MyBaseFragment<LoginPwdViewModel, FragmentLoginPwdBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Any edit hides an earlier error tip and checks again whether the button may be enabled;
        // the password listener below does the same two steps.
        mBinding.phoneInput.addTextLengthListener {
            showTip(null, true)
            updateLoginButtonState()
        }

        mBinding.passwordInput.addTextLengthListener {
            showTip(null, true)
            updateLoginButtonState()
        }

        // 登录按钮点击
        mBinding.loginButton.setOnClickListenerWithDebounce{
            val mobile = mBinding.phoneInput.text.toString()
            val password = mBinding.passwordInput.text.toString()

            // Because of &&, a bad phone number stops before the password check, so only one tip
            // is shown at a time.
            if (validateMobile(mobile) && validatePassword(password)) {
                showTip(null, true)
                viewModel.loginPwd(mobile, password)
            }
        }

        // 忘记密码
        mBinding.forgetPwdText.setOnClickListenerWithDebounce {
            ActivityNavigator.openSetPwdType3(mContext)
        }

        // 协议点击事件
        TextLinkBuilder.on(mBinding.titleText)
            .setText(getString(R.string.login_tips))
            .addLink(
                TextLink(getString(com.bravovel.R.string.app_name))
                    .setTextColor(ColorUtils.getColor(mContext, R.color.colorWhite))
                    .setHighlightedTextColor(ColorUtils.getColor(mContext, R.color.colorWhite))
                    .setUnderlined(false)
                    .setOnClickListener { openUserAgreement(it) }
            ).build()

        // 从登录状态加载手机号
        val account = UserPrefs.getLastLoginPhoneNum()
        // An empty stored value leaves the field as it is.
        if (account.isNotEmpty()) {
            mBinding.phoneInput.setText(account)
        }
    }

    private fun updateLoginButtonState() {
        val phoneText = mBinding.phoneInput.text?.toString()
        val passwordText = mBinding.passwordInput.text?.toString()
        // Only emptiness is checked here; format checks run on click, so a malformed number still
        // enables the button and fails only when pressed.
        mBinding.loginButton.isEnabled = !phoneText.isNullOrEmpty() && !passwordText.isNullOrEmpty()
    }

    /**
     * Returns true only for a non-empty string that ValidationHelper accepts as a phone number;
     * each kind of failure shows its own tip and returns false.
     */
    private fun validateMobile(mobile: String?): Boolean {
        return when {
            mobile.isNullOrEmpty() -> {
                showTip(getString(R.string.enter_phone_number))
                false
            }
            !ValidationHelper.isPhoneNumber(mobile) -> {
                showTip(getString(R.string.mobile_error))
                false
            }
            else -> true
        }
    }

    /**
     * Same pattern as validateMobile: an empty password and one rejected by ValidationHelper each
     * show a different tip.
     */
    private fun validatePassword(password: String?): Boolean {
        return when {
            password.isNullOrEmpty() -> {
                showTip(getString(R.string.pwd_ect))
                false
            }
            !ValidationHelper.isValidPassword(password) -> {
                showTip(getString(R.string.password_error))
                false
            }
            else -> true
        }
    }

    /**
     * All errors share one TextView: clean=true hides it, while the default shows the message,
     * even when that message is null.
     */
    private fun showTip(message: String?, clean: Boolean = false) {
        mBinding.registerTipText.apply {
            text = message
            visibility = if (clean) View.GONE else View.VISIBLE
        }
    }

    private fun openUserAgreement(url: String?) {
        ActivityNavigator.openWebPage(
            mContext,
            getString(R.string.reg_protocol),
            "https://static.example/protocol/UserAgreement.html"
        )
    }

    /**
     * Network failures reuse the tip and fall back to the generic network error string when no
     * message is given.
     */
    override fun showNetError(msg: String?, errorCode: Int?) {
        showTip(msg ?: getString(R.string.network_error))
    }

    override fun initObserver() {
        // 登录结果观察
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so results are not handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginResult.collect(LoginResultCollector(this@LoginPwdFragment))
            }
        }
    }

    /**
     * Holds the fragment so it can reach its context; each value the flow emits goes to
     * handleLoginResult.
     */
    private class LoginResultCollector(
        private val fragment: LoginPwdFragment
    ) : FlowCollector<LoginEntity> {

        override suspend fun emit(value: LoginEntity) {
            handleLoginResult(value)
        }

        private suspend fun handleLoginResult(loginResult: LoginEntity) {
            // The token and user info are stored before openMain runs, and finish() then closes
            // the login screen, so Back does not return to it.
            UserSession.saveUserToken(loginResult.userToken)
            UserSession.saveUserInfo(loginResult.userInfo)

            ActivityNavigator.openMain(fragment.mContext)
            fragment.mContext.finish()
        }
    }

}
