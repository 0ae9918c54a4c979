/*
 * Runs the account page: it shows the user's avatar, nickname, masked phone number and password
 * state, and offers avatar change, a night-mode toggle, language change, links to other pages,
 * logout and account removal. initView registers the result launchers and click handlers, lazyInit
 * starts the first loads, and the view model answers through flows that initObserver collects
 * while the fragment is started. User info arriving on its flow is written to UserSession before
 * it is bound, so click handlers that read the session see the latest values. A true logout or
 * unregister result clears the session and returns to login. An avatar upload comes back as a
 * head-picture result, which swaps the image and reloads user info.
 */
package com.bravovel.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.PhotoHelper
import coil.load
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.bravovel.R
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentMineBinding
import com.bravovel.entity.HeadPicEntity
import com.bravovel.entity.UserInfoEntity
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.LocaleHelper
import com.bravovel.manager.PermissionHelper
import com.bravovel.manager.ThemeManager
import com.bravovel.manager.UserSession
import com.bravovel.ui.activity.MainActivity
import com.bravovel.ui.dialog.PickImageDialog
import com.bravovel.ui.dialog.UnRegisterDialog
import com.bravovel.ui.viewmodel.MineViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import event.EventMessage
import kotlinx.coroutines.launch
import observer.ActivityObserver

class MineFragment : MyBaseFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Holds the uri handed to the camera at launch, because the TakePicture callback only reports
     * success and the photo must be read back from here.
     */
    private var tempPhotoUri: Uri? = null
    /**
     * All three launchers are registered in initView, which must happen before the fragment is
     * started for registerForActivityResult to accept them.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    private lateinit var getPhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var langLauncher: ActivityResultLauncher<Intent>

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun hasBus(): Boolean {
        return true
    }

    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            // On code 10000 only the pull-to-refresh spinner is stopped, and only if it is
            // running; every other code is ignored.
            10000 -> {
                if (mBinding.refreshLayout.isRefreshing) {
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on return,
            // and the outer scope is cancelled when the view is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userInfo.collect { data ->
                    bindUserInfo(data)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until cancelled,
                // so collecting them in sequence would leave the later flows unread.
                launch {
                    viewModel.logoutResult.collect { data ->
                        handleFlag(data)
                    }
                }
                launch {
                    viewModel.unregisterResult.collect { data ->
                        handleFlag(data)
                    }
                }
                launch {
                    viewModel.headPic.collect { data ->
                        handleHeadPic(data)
                    }
                }
            }
        }
    }

    override fun initView(view: View, state: Bundle?) {
        takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
                if (success) {
                    // TakePicture reports only success, so the photo is read back from the uri
                    // kept in tempPhotoUri when capture was launched.
                    // The result comes as the page starts, before its collectors are back: upload once they are.
                    tempPhotoUri?.let { uri ->
                        mBinding.root.post { viewModel.setHead(mContext, uri) }
                    }
                }
            }
        getPhotoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The outer data is the returned Intent and the inner one its uri; if either is
                // null no upload happens. The post defers the upload, as on the camera path.
                result.data?.data?.let { uri ->
                    mBinding.root.post { viewModel.setHead(mContext, uri) }
                }
            }
        }
        langLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // NEW_TASK with CLEAR_TASK drops every open activity and starts MainActivity as
                // the root of a fresh task, so all screens are rebuilt from scratch.
                val intent = Intent(mContext, MainActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                mContext.startActivity(intent)
                ActivityNavigator.restartActivity(mContext)
            }
        }
        // Pushes the refresh layout down by the status bar height so its content starts below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.refreshLayout)
        // The spinner started here is stopped in bindUserInfo when new info arrives, or by bus
        // event 10000.
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadUserInfo()
        }
        mBinding.messageIcon.setOnClickListenerWithDebounce {
            // The night mode is toggled first, then the bus tag is posted so other subscribers can
            // react to the change.
            ThemeManager.toggleNightMode(mContext)
            BusUtils.post("bus_tag_day_night_change")
        }
        mBinding.aboutText.setOnClickListenerWithDebounce {
            PickImageDialog().also { dialog ->
                dialog.takePhotoUnit = {
                    PermissionHelper.requestPermission(
                        mContext,
                        Manifest.permission.CAMERA,
                        getString(R.string.camera_permission),
                        getString(R.string.camera_for_function_use)
                    ) {
                        // launchCapture returns the target uri, which the takePhotoLauncher
                        // callback reads once capture succeeds.
                        tempPhotoUri = PhotoHelper.launchCapture(mContext, takePhotoLauncher)
                    }
                }
                dialog.pickAlbumUnit = {
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    val title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getString(R.string.read_media_images_failed)
                    } else {
                        getString(R.string.storage_permission)
                    }
                    PermissionHelper.requestPermission(
                        mContext,
                        permission,
                        title,
                        getString(R.string.get_iamge_for_function_use)
                    ) {
                        getPhotoLauncher.launch(PhotoHelper.createPickIntent())
                    }
                }
            }.showDialogFragment(mContext.supportFragmentManager)
        }
        mBinding.footprintText.setOnClickListenerWithDebounce {
            ActivityNavigator.openModifyNick(mContext)
        }
        mBinding.vipText.setOnClickListenerWithDebounce {
            val userInfo = UserSession.getUserInfo()
            // The session copy decides the target: a cached user with a password goes to type 2,
            // while no cached user or one without a password goes to type 1.
            if (userInfo != null && userInfo.hasPassword) {
                ActivityNavigator.openSetPwdType2(mContext)
            } else {
                ActivityNavigator.openSetPwdType1(mContext)
            }
        }
        mBinding.favoriteText.setOnClickListenerWithDebounce {
            ActivityNavigator.openAdminAccountManage(mContext)
        }
        mBinding.exitText.setOnClickListenerWithDebounce {
            ActivityNavigator.openWeeklyList(mContext)
        }
        mBinding.phoneText.setOnClickListenerWithDebounce {
            ActivityNavigator.openSysMessages(mContext)
        }
        mBinding.balanceText.setText(LocaleHelper.getAppName(mContext))
        mBinding.couponText.setOnClickListenerWithDebounce {
            ActivityNavigator.openSysLang(mContext, langLauncher)
        }
        mBinding.pointsText.setOnClickListenerWithDebounce {
            ActivityNavigator.openWebPage(
                mContext,
                getString(R.string.privacy_policy),
                "https://static.app.example/protocol/PrivacyPolicy.html"
            )
        }
        mBinding.helpText.setOnClickListenerWithDebounce {
            ActivityNavigator.openWebPage(
                mContext,
                getString(R.string.reg_protocol),
                "https://static.app.example/protocol/UserAgreement.html"
            )
        }
        mBinding.levelTagText.setOnClickListenerWithDebounce {
            // The outcome arrives on logoutResult and is handled in handleFlag.
            viewModel.logout()
        }
        mBinding.statusTagText.setOnClickListenerWithDebounce {
            // The code entered in the dialog is passed on to unregister, whose result reaches
            // handleFlag through unregisterResult.
            UnRegisterDialog { code ->
                viewModel.unregister(code)
            }.showDialogFragment(mContext.supportFragmentManager)
        }
    }

    override fun lazyInit() {
        // The cached load is called before loadUserInfo, so any cached data can fill the page
        // before the fresh result arrives.
        viewModel.loadCacheUserInfo()
        viewModel.loadUserInfo()
    }

    fun needUpdate() {
        // The sticky tag is removed first so the same sticky event is not replayed, and then the
        // info is reloaded.
        BusUtils.removeSticky("bus_tag_user_info_need_update")
        viewModel.loadUserInfo()
    }

    private suspend fun bindUserInfo(userInfo: UserInfoEntity) {
        // Saved before binding so later session reads, such as the password check on vipText, use
        // this data.
        UserSession.saveUserInfo(userInfo)
        mBinding.refreshLayout.finishRefresh()
        mBinding.avatarImage.load(userInfo.headurl) {
            crossfade(true)
        }
        mBinding.nameText.setText(userInfo.nickname)
        mBinding.feedbackText.setText(userInfo.nickname)
        // Keeps the first three characters and everything from index 7, so 13812345678 shows as
        // 138****5678.
        val phoneNumber = userInfo.phone
        // Mask the middle digits of the phone number
        mBinding.idText.setText(
            String.format(
                "%s****%s",
                phoneNumber.substring(0, 3),
                phoneNumber.substring(7)
            )
        )
        // The label depends on whether a password is already set, matching the branch taken on
        // vipText.
        mBinding.versionText.setText(if (userInfo.hasPassword) R.string.rreset_set else R.string.right_now_set)
    }

    private suspend fun handleFlag(flag: Boolean) {
        // Shared by logout and unregister: a true result clears the session, finishes every
        // tracked activity and opens login, while false does nothing.
        if (flag) {
            UserSession.logout()
            ActivityObserver.finishAll()
            ActivityNavigator.openLogin(mContext)
        }
    }

    private suspend fun handleHeadPic(data: HeadPicEntity) {
        // The new url is shown at once, and the reload then refreshes the session and other fields
        // to match.
        mBinding.avatarImage.load(data.headPicUrl) {
            crossfade(true)
        }
        viewModel.loadUserInfo()
    }
}
