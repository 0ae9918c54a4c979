/*
 * Receives each login result from the view model and saves the token. A user without a phone is
 * sent to BindPhoneActivity; otherwise the user info is saved and the main screen opens. In both
 * cases the login screen is finished.
 */
package com.bravovel.ui.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.bravovel.entity.LoginEntity
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.UserSession
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(
    private val activity: LoginActivity,
    private val hostActivity: AppCompatActivity
) : FlowCollector<LoginEntity> {
    override suspend fun emit(value: LoginEntity) {
        onLoginSuccess(value)
    }

    private fun onLoginSuccess(it: LoginEntity) {
        // The token is saved before the phone check, so it is kept on both paths.
        UserSession.saveUserToken(it.userToken)
        if (it.userInfo.phone.isEmpty()) {
            // A WeChat account with no phone bound binds one first; its info is loaded once bound.
            hostActivity.startActivity(Intent(hostActivity, BindPhoneActivity::class.java))
        } else {
            UserSession.saveUserInfo(it.userInfo)
            ActivityNavigator.openMain(hostActivity)
        }
        activity.finish()
    }

}
