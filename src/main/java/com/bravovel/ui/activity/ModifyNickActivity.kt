/*
 * Lets the user edit their nickname: the field starts from the cached user info, the save button
 * passes non-empty text to the view model, and a nested collector watches the view model's result
 * flow. A true result posts a sticky bus event so user info gets refreshed elsewhere, then closes
 * the screen; false leaves it open.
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
import com.bravovel.databinding.ActivityModifyNickBinding
import com.bravovel.manager.UserSession
import com.bravovel.manager.showToast
import com.bravovel.ui.viewmodel.ModifyNickViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ModifyNickActivity : MyBaseToolbarActivity<ModifyNickViewModel, ActivityModifyNickBinding>() {

    override fun initObserver() {
        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return, so results are handled only while visible.
        lifecycleScope.launch {
            // collect the result while the activity is at least STARTED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.nickResult.collect(UserInfoUpdateCollector(this@ModifyNickActivity))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.toolbar.titleText.setText(R.string.user_info_nickname)

        // Falls back to an empty field when no user info is cached.
        mBinding.nickEditText.setText(
            UserSession.getUserInfo()?.nickname ?: ""
        )
        mBinding.saveButton.setOnClickListenerWithDebounce{
            val newNick = mBinding.nickEditText.text.toString()
            // Only empty text is rejected; whitespace-only text still reaches modifyNick.
            if (newNick.isEmpty()) {
                showToast(getString(R.string.nick_null))
            } else {
                viewModel.modifyNick(newNick)
            }

        }
    }

    override val isToggleViewVisible: Boolean
        get() = false
    override val toggleView: View
        get() = mBinding.toolbar.divider

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar


    /**
     * Holds the activity so it can be finished after a successful save.
     */
    private class UserInfoUpdateCollector(
        private val activity: ModifyNickActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onUserInfoUpdated(value)
        }

        private suspend fun onUserInfoUpdated(value: Boolean) {
            if(value){
                // Sticky, so a subscriber that registers later still receives the tag.
                BusUtils.postSticky("bus_tag_user_info_need_update")
                activity.finish()
            }

        }
    }

}
