/*
 * Entry screen that gates the app on privacy consent. If consent is already stored, onFirstStart
 * goes straight on. Otherwise it shows PrivacyPolicyDialog: onShown dismisses the dialog and exits
 * the app, while onDismissed stores consent, runs the deferred initialisation and then goes on.
 */
package com.bravovel.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.bravovel.MyApp
import com.bravovel.base.MyBaseActivity
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.InitManager
import com.bravovel.manager.UserPrefs
import com.bravovel.manager.UserSession
import com.bravovel.ui.dialog.DialogCallback
import com.bravovel.ui.dialog.PrivacyPolicyDialog
import com.xz.base.mvvm.EmptyViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : MyBaseActivity<EmptyViewModel, ViewBinding>() {

    override fun onFirstStart() {
        if (UserPrefs.isPrivacyAgreed()) {
            goToMain()
        } else {
            PrivacyPolicyDialog().apply {
                setOnDialogClickListener(object : DialogCallback {
                    override fun onShown(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        AppUtils.exitApp()
                    }

                    override fun onDismissed(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        // Consent is stored first, so the next launch takes the direct path and
                        // skips the dialog.
                        UserPrefs.setPrivacyAgreed()
                        MyApp.getInstance().initDeviceInfo()
                        InitManager.initPushAndAnalytics()
                        goToMain()
                    }
                })
            }.showDialogFragment(supportFragmentManager)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 任务栈中已有页面时，从桌面再次启动则直接关闭
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            // Returning here also skips initWeChat for this instance, which is being discarded.
            finish()
            return
        }
        InitManager.initWeChat()
    }

    private fun goToMain() {
        // The main screen opens only if ensureLoggedIn returns true.
        if (UserSession.ensureLoggedIn(this)) {
            ActivityNavigator.openMain(this)
        }
        // The splash finishes in both cases.
        finish()
    }
}
