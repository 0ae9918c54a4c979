/*
 * Drives a phone-verified password screen whose mode comes from the "pwd_type" intent extra.
 * initView sets the title, fills the phone field and wires the send-code and submit clicks.
 * Send-code first validates the phone, then opens a captcha dialog whose ticket and random string
 * go to viewModel.sendVCode. Submit checks the phone, code and both password fields before calling
 * viewModel.setPwd. initObserver reacts to the two result flows: a true code result starts a
 * 60-second resend countdown, and a true set result posts a sticky bus event and closes the
 * screen.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.BusUtils
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivitySetPwdBinding
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.ui.dialog.CaptchaDialog
import com.bravovel.ui.viewmodel.SetPwdViewModel
import com.xz.common.ext.addTextLengthListener
import com.xz.common.ext.setOnClickListenerWithDebounce
import app.util.ValidationHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ColorUtils

class SetPwdActivity :
    MyBaseToolbarActivity<SetPwdViewModel, ActivitySetPwdBinding>() {
    /**
     * Stays 1 when the extra is absent; 2 selects the set title, 3 the reset title, and any other
     * value the edit title.
     */
    private var pwdType = 1

    companion object {}

    override val toggleView: View
        get() = mBinding.toolbar.divider

    override val isToggleViewVisible: Boolean
        get() = false

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    override fun initObserver() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen drops below STARTED and restarts when it
            // returns, so results are never handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.vCodeResult.collect {
                    if (it) {
                        countDown()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setPwdResult.collect {
                    if (it) {
                        // Posted as sticky so subscribers that register after this screen finishes
                        // still receive the update request.
                        BusUtils.postSticky("bus_tag_user_info_need_update")
                        finish()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //获取type
        intent?.let{
            pwdType = it.getIntExtra("pwd_type", 1)
        }
        mBinding.toolbar.titleText.setText(
            when (pwdType) {
                2 -> R.string.text_set
                3 -> R.string.text_reset
                else -> R.string.text_edit
            }
        )

        //手机号输入框
        mBinding.clearEditText2.apply {
            // Only reset mode lets the user type a phone, prefilled with the last login number.
            // Other modes lock the field to the session user's phone, or an empty string when
            // there is no user.
            if (pwdType == 3) {
                isEnabled = true
                setText(UserPrefs.lastLoginPhoneNum)
                addTextLengthListener {
                    showErrorTip(null, true)
                    updateSureButtonState()
                }
            } else {
                isEnabled = false
                setText(UserSession.getUserInfo()?.phone?:"")
            }
        }

        //验证码获取
        mBinding.sendCodeActv.setOnClickListenerWithDebounce {
            val phoneNum = mBinding.clearEditText2.text.toString()
            if (!validatePwdInput(phoneNum)) {
                return@setOnClickListenerWithDebounce
            }
            // Clears any earlier error before the captcha appears.
            showErrorTip(null, true)
            val dialog = CaptchaDialog()
            // The code request is sent only when the captcha callback delivers a ticket and random
            // string.
            dialog.setOnCaptchaListener { ticket, randStr ->
                viewModel.sendVCode(phoneNum, ticket, randStr)
            }
            dialog.showDialogFragment(mContext.supportFragmentManager)
        }

        //确认按钮
        mBinding.submitButton.setOnClickListenerWithDebounce {
            val phoneNum = mBinding.clearEditText2.text.toString()
            if (!validatePwdInput(phoneNum)) {
                return@setOnClickListenerWithDebounce
            }
            val vCode = mBinding.codeAcet.text.toString()
            if (vCode.isEmpty()) {
                showErrorTip(getString(R.string.hint_input_vcode))
                return@setOnClickListenerWithDebounce
            }
            val pwd = mBinding.pwdAcet.text.toString()
            val rePwd = mBinding.pwdAcet2.text.toString()
            if (pwd.isEmpty() || rePwd.isEmpty()) {
                showErrorTip(getString(R.string.hint_input_new_pwd))
                return@setOnClickListenerWithDebounce
            }
            // Either field failing the format gives the same tip. The match check runs only after
            // both pass, so a mismatch of two badly formatted passwords reports the format error.
            if (!ValidationHelper.isValidPassword(pwd)
                ||!ValidationHelper.isValidPassword(rePwd)
            ){
                showErrorTip(getString(R.string.tip_password_format_error))
                return@setOnClickListenerWithDebounce
            }
            if (pwd != rePwd) {
                showErrorTip(getString(R.string.tip_confirm_pwd_error))
                return@setOnClickListenerWithDebounce
            }
            //提交表单
            viewModel.setPwd(phoneNum, pwd, vCode)
        }
        // 添加监听器
        mBinding.codeAcet.addTextLengthListener {
            showErrorTip(null, true)
            updateSureButtonState()
        }
        mBinding.pwdAcet.addTextLengthListener {
            showErrorTip(null, true)
            updateSureButtonState()
        }
        mBinding.pwdAcet2.addTextLengthListener {
            showErrorTip(null, true)
            updateSureButtonState()
        }
    }

    /**
     * Null text counts as length 0, so the button enables only when all four fields hold at least
     * one character.
     */
    private fun updateSureButtonState() {
        // 只有当四个输入项都不为空时才启用确认按钮
        val enabled = mBinding.clearEditText2.text?.length?:0 > 0
                && mBinding.codeAcet.text?.length?:0 > 0
                && mBinding.pwdAcet.text?.length?:0 > 0
                && mBinding.pwdAcet2.text?.length?:0 > 0
        mBinding.submitButton.isEnabled = enabled
    }

    /**
     * Shows the matching tip and returns false on an empty phone, then on a phone that fails the
     * format check. It returns true only when both checks pass.
     */
    private fun validatePwdInput(phoneNum: String): Boolean {
        if (phoneNum.isEmpty()) {
            showErrorTip(getString(R.string.tip_login_id_empty))
            return false
        }
        if (!ValidationHelper.isPhoneNumber(phoneNum)
        ){
            showErrorTip(getString(R.string.tip_phone_format_error))
            return false
        }
        return true
    }

    /**
     * When isEmpty is true the tip is hidden whatever msg holds. Callers pass null with true to
     * clear it.
     */
    private fun showErrorTip(msg: String?, isEmpty : Boolean = false) {
        mBinding.textView3.apply {
            text = msg
            visibility = if(isEmpty){
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * The button stays disabled while the label counts 60, 59 … 1, one step per second, for about
     * 60 seconds in all. The label and enabled state are then restored. Running in lifecycleScope,
     * the loop is cancelled if the activity is destroyed.
     */
    private fun countDown() {
        lifecycleScope.launch {
            var countDown = 60
            mBinding.sendCodeActv.isEnabled = false
            while (countDown>0) {
                mBinding.sendCodeActv.setTextColor(ColorUtils.getColor(this@SetPwdActivity, R.color._99))
                mBinding.sendCodeActv.text = getString(R.string.text_get_vcode_ing, countDown)
                delay(1000)
                countDown--
            }
            mBinding.sendCodeActv.setText(R.string.text_get_vcode)
            mBinding.sendCodeActv.isEnabled = true
        }
    }
}

// The binding names these views after their layout ids.
private val ActivitySetPwdBinding.sendCodeActv get() = textView6
/**
 * Each alias just returns the generated binding field, so the listeners above attach directly to
 * those views.
 */
private val ActivitySetPwdBinding.codeAcet get() = clearEditText1
private val ActivitySetPwdBinding.pwdAcet get() = pwdEditText1
private val ActivitySetPwdBinding.pwdAcet2 get() = pwdEditText2
