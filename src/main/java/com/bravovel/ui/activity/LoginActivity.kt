/*
 * Login screen that keeps a code-login fragment and a password-login fragment in one container and
 * switches between them by hiding one and showing the other. A title view toggles the mode, and a
 * second view starts WeChat authorization. initView must run before either show method, because it
 * assigns the lateinit fragments and adds them. LoginResultCollector handles the view model's
 * login results while the screen is at least started.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.BusUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.bravovel.MyApp
import com.bravovel.R
import com.bravovel.base.MyBaseActivity
import com.bravovel.databinding.ActivityLoginBinding
import com.bravovel.manager.showToast
import com.bravovel.ui.fragment.LoginCodeFragment
import com.bravovel.ui.fragment.LoginPwdFragment
import com.bravovel.ui.viewmodel.LoginViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.launch

class LoginActivity : MyBaseActivity<LoginViewModel, ActivityLoginBinding>() {

    private lateinit var loginCodeFragment: LoginCodeFragment
    private lateinit var loginPwdFragment: LoginPwdFragment

    private fun showCodeLogin() {
        mBinding.otherActv1.setText(R.string.title_code_login)
        mBinding.otherActv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.login_mode_phone, 0, 0)
        // 切换至验证码登录
        supportFragmentManager.beginTransaction()
            .hide(loginPwdFragment)
            .show(loginCodeFragment)
            .commit()
    }

    private fun showPwdLogin() {
        mBinding.otherActv1.setText(R.string.title_pwd_login)
        mBinding.otherActv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.login_mode_code, 0, 0)
        // 切换至密码登录
        supportFragmentManager.beginTransaction()
            .hide(loginCodeFragment)
            .show(loginPwdFragment)
            .commit()
    }

    /**
     * Tracks which fragment is visible. It starts in code mode and is not saved, so a recreated
     * screen returns to code login, matching the showCodeLogin call at the end of initView.
     */
    private var loginMode = LOGIN_MODE_CODE

    override fun hasBus(): Boolean = true

    /**
     * Removes the sticky WeChat login event before passing the code on, so a later registration
     * does not receive the same code again.
     */
    fun wechatLoginCode(code: String) {
        BusUtils.removeSticky("bus_tag_wechat_login")
        viewModel.wechatLogin(code)
    }

    override fun initObserver() {
        lifecycleScope.launch {
            // Collection restarts each time the screen reaches STARTED and is cancelled when it
            // drops below that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginEvent.collect(LoginResultCollector(this@LoginActivity, mContext))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager already holds the fragments under these tags, so
        // they are reused instead of duplicated.
        loginCodeFragment = supportFragmentManager.findFragmentByTag(TAG_CODE_FRAGMENT) as? LoginCodeFragment ?: LoginCodeFragment()
        loginPwdFragment = supportFragmentManager.findFragmentByTag(TAG_PWD_FRAGMENT) as? LoginPwdFragment ?: LoginPwdFragment()

        mBinding.otherActv1.setOnClickListenerWithDebounce {
            if (loginMode == LOGIN_MODE_CODE) {
                loginMode = LOGIN_MODE_PWD
                showPwdLogin()
            } else {
                loginMode = LOGIN_MODE_CODE
                showCodeLogin()
            }
        }

        mBinding.accountText.setOnClickListenerWithDebounce {
            // takeIf passes the API on only when WeChat is installed and otherwise shows a toast.
            // A null API also sends nothing.
            MyApp.getInstance().wxApi?.takeIf {
                if (!it.isWXAppInstalled) {
                    showToast(getString(R.string.no_wechat_client), true)
                    false
                } else {
                    true
                }
            }?.let {
                val req = SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                    state = "bravovel_login"
                }
                it.sendReq(req)
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // Each fragment is added only once, so both sit in the container until showCodeLogin
            // hides the password one.
            if (!loginCodeFragment.isAdded) add(R.id.container_layout, loginCodeFragment, TAG_CODE_FRAGMENT)
            if (!loginPwdFragment.isAdded) add(R.id.container_layout, loginPwdFragment, TAG_PWD_FRAGMENT)
        }.commit()

        showCodeLogin()
    }

    companion object {
        const val LOGIN_MODE_CODE = 1
        const val LOGIN_MODE_PWD = 2
        private const val TAG_CODE_FRAGMENT = "login_code_fragment"
        private const val TAG_PWD_FRAGMENT = "login_pwd_fragment"
    }

}

// The binding names the mode switch after its layout id.
private val ActivityLoginBinding.otherActv1 get() = titleText
