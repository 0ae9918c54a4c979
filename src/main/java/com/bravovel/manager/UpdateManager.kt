/*
 * Checks a server for a newer app version, shows an update dialog in the current foreground
 * activity, downloads the APK into app-specific external storage, and then offers installation
 * through notifications and the system installer. checkUpdate fetches the version on the IO
 * dispatcher and compares numeric segments; if an update is found, showUpdateDialog wires the
 * buttons, and the update button starts downloadUpdate, whose listener drives the progress bar,
 * notifications and install. Four flags in the object are shared by every path and gate repeated
 * checks until resetState clears them. The caller's action runs only when force is true.
 */
package com.bravovel.manager

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.AppUtils
import com.bravovel.R
import com.bravovel.network.NetworkManager
import com.bravovel.ui.dialog.UpdateDialog
import com.xz.base.network.ext.isSuccess
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.helper.DownloadHelper
import com.xz.common.view.superview.SuperButton

import observer.ActivityObserver
import app.util.NotificationHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so its flags last for the whole process and are shared by every caller of
 * checkUpdate.
 */
object UpdateManager {
    // 是否为强制更新
    private var forced = false
    // 此次是否忽略更新
    private var ignored = false
    // 更新对话框是否正在显示
    private var dialogShowing = false
    // 是否正在下载
    private var downloading = false

    /**
     * While this is true, checkUpdate returns without doing anything, and it does not invoke
     * action even when force is true.
     */
    fun isBusy(): Boolean {
        return dialogShowing || downloading
    }

    fun checkUpdate(force: Boolean, action: () -> Unit) {
        // Once the user has chosen later, ignored stays true until resetState, so no further
        // network check is made.
        if (ignored) {
            // 本次已忽略更新，直接执行后续操作
            if (force) action.invoke()
            return
        }
        if (isBusy()) {
            return
        }
        // The coroutine is not tied to any lifecycle; the network call runs on IO and everything
        // after it, including the dialog, runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val apkRep = withContext(Dispatchers.IO) {
                    NetworkManager.instance.userApi.getAppVersion(
                        "xiaomi",
                        "4"
                    )
                }
                // A failed response and the no-update case both throw, so they share the catch
                // path, which runs action when force is true.
                if (!apkRep.isSuccess) {
                    throw Throwable("Pass update")
                }
                val versionEntity = apkRep.data()

                // Letters are stripped before splitting, e.g. "v1.2.10" becomes ["1","2","10"];
                // any other non-digit left in a segment makes toInt throw and ends in the catch.
                val rS = "[a-z]|[A-Z]".toRegex()
                val newVersions = versionEntity.versionNo.replace(rS, "").split(".")
                val currentVersions = AppUtils.getAppVersionName().replace(rS, "")
                    .split(".")
                var needUpdate = false
                // 逐段比较版本号，第一个不同的段决定是否需要更新
                for (index in newVersions.indices) {
                    // Missing current segments count as 0: new "1.2.1" against current "1.2" gives
                    // 1 > 0, so an update is needed. Extra current segments are never examined:
                    // new "1.2" against "1.2.1" finds no difference, so needUpdate stays false.
                    val order = newVersions[index].toInt().compareTo(currentVersions.getOrNull(index)?.toInt() ?: 0)
                    if (order != 0) {
                        needUpdate = order > 0
                        break
                    }
                }
                if (!needUpdate) {
                    throw Throwable("Pass update")
                }

                // Set before the dialog is built, because both the later button here and
                // showButtons read it to hide the later option.
                forced = versionEntity.isForced == 1
                showUpdateDialog(
                    versionEntity.versionNo,
                    versionEntity.updateContent,
                    versionEntity.downloadLink,
                    force,
                    action
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                if (force) action.invoke()
            }
        }
    }

    fun resetState() {
        forced = false
        ignored = false
        dialogShowing = false
        downloading = false
    }

    private fun showUpdateDialog(
        versionNo: String,
        updateContent: String,
        downloadLink: String,
        doOtherAction: Boolean, action: () -> Unit
    ) {
        // With no FragmentActivity in front, nothing is shown, dialogShowing stays false and
        // action is not invoked.
        val tvActivity =
            ActivityObserver.currentActivity() as? FragmentActivity ?: return
        // Null when external storage is unavailable; the update button then does nothing.
        val filePath = getApkFilePath(tvActivity)
        val updateDialog = UpdateDialog()
        updateDialog.setOnViewListener(object : UpdateDialog.ViewBinder {
            override fun bindViews(
                versionActv: AppCompatTextView,
                contentActv: AppCompatTextView,
                updateSb: SuperButton,
                laterActv: AppCompatTextView,
                progressBar: ProgressBar,
                dialog: UpdateDialog
            ) {
                versionActv.text = versionNo
                contentActv.text = updateContent

                updateSb.setOnClickListenerWithDebounce {
                    // Stops repeated taps from starting a second download while one is running.
                    if (downloading) return@setOnClickListenerWithDebounce
                    if (!filePath.isNullOrEmpty()) {
                        downloading = true
                        // The update and later buttons are hidden for the download; showButtons
                        // brings them back on cancel or error.
                        updateSb.visibility = View.INVISIBLE
                        progressBar.visibility = View.VISIBLE
                        laterActv.visibility = View.GONE
                        downloadUpdate(
                            tvActivity, filePath, downloadLink,
                            updateDialog, progressBar
                        )
                    }
                }

                laterActv.visibility = if (forced) View.GONE else View.VISIBLE
                laterActv.setOnClickListenerWithDebounce {
                    // Marks this update as skipped so later checkUpdate calls return early.
                    ignored = true
                    dialog.dismiss()
                    dialogShowing = false
                    if (doOtherAction) action.invoke()
                }
            }
        })
        updateDialog.showDialogFragment(tvActivity.supportFragmentManager)
        // Cleared again by the later button or by a successful download.
        dialogShowing = true
    }

    /**
     * 创建文件路径
     * @param context 上下文
     */
    private fun getApkFilePath(context: Context): String? {
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: return null
        // A fixed file name, so each download reuses the same path.
        return downloadDir.absolutePath + "/advantrade.apk"
    }

    /**
     * 下载更新
     * @param activity 上下文
     * @param fileName 文件路径
     * @param url 下载链接
     * @param dialog 更新对话框
     * @param progressBar 进度条
     */
    private fun downloadUpdate(
        activity: Activity, fileName: String, url: String, dialog: UpdateDialog, progressBar: ProgressBar

    ) {
        val file = File(fileName)
        if (file.exists()) {
            //如果文件存在,则先删除防止文件损坏
            file.delete()
        }
        // The listener gets the activity, progress bar and dialog so that it can update the UI
        // from its callbacks.
        DownloadHelper.getInstance()
            .setUrl(url)
            .setFilePath(fileName)
            .setCallback(UpdateDownloadListener(activity, progressBar, dialog))
            .startDownload()
    }

    /**
     * 创建下载通知栏
     */
    fun showDownloadStartedNotification(context: Context) {
        // Started, progress and failed notifications share id 1000 and one channel, so each
        // replaces the one before.
        NotificationHelper.notifyPersistent(
            context,
            R.mipmap.ic_launcher,
            context.getString(R.string.begin_download),
            1000,
            "Bravovel_10000",
            context.getString(R.string.app_update)
        )
    }

    /**
     * 通知栏-下载中
     * @param context 上下文
     * @param progress 进度
     */
    private fun showDownloadingNotification(context: Context, progress: Int) {
        NotificationHelper.notifyProgress(
            context,
            R.mipmap.ic_launcher,
            context.getString(R.string.downloading),
            progress,
            1000,
            "Bravovel_10000",
            context.getString(R.string.app_update)
        )
    }

    /**
     * 创建失败通知栏
     */
    fun showDownloadFailedNotification(context: Context) {
        NotificationHelper.notifyAutoCancel(
            context,
            R.mipmap.ic_launcher,
            context.getString(R.string.download_failed),
            1000,
            "Bravovel_10000",
            context.getString(R.string.app_update)
        )
    }

    /**
     * 通知栏-安装
     */
    fun showInstallNotification(context: Context, filePath: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the id-1000 download notification before the install notification is posted
        // under id 1001.
        notificationManager.cancel(1000)
        //设置点击通知消息之后的动作
        val apkfile = File(filePath)
        val detailIntent = Intent(Intent.ACTION_VIEW)
        detailIntent.action = Intent.ACTION_VIEW
        detailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        detailIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // Android 7.0及以上通过FileProvider共享文件并授予读取权限
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                "com.bravovel.fileprovider",
                apkfile
            )
        } else {
            Uri.fromFile(apkfile)
        }.apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) detailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        detailIntent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Android 12+ requires an explicit mutability flag, so FLAG_IMMUTABLE is added there;
        // FLAG_ONE_SHOT lets the intent be used once.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, detailIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        )

        NotificationHelper.notifyWithIntent(
            context,
            R.mipmap.ic_launcher,
            context.getString(R.string.download_done_click_install),
            pendingIntent,
            1001,
            "Bravovel_10000",
            context.getString(R.string.app_update)
        )
    }

    private class UpdateDownloadListener(
        private val activity: Activity,
        private val bar: ProgressBar,
        private val dialog: UpdateDialog
    ) : DownloadHelper.Callback {

        override fun onStart() {
            // The click handler has already set this; setting it here keeps isBusy true for the
            // download however it was started.
            downloading = true
            showDownloadStartedNotification(activity)
        }

        override fun onProgress(progress: Int) {
            // Progress is expected on a 0–100 scale to match the final value set on success.
            bar.progress = progress
            showDownloadingNotification(activity, progress)
        }

        override fun onSuccess(filePath: String) {
            downloading = false
            bar.progress = 100
            showInstallNotification(activity, filePath)
            try {
                // The dialog is dismissed only while the activity is alive; the state-loss variant
                // allows the dismissal after the activity state has been saved.
                if (!activity.isFinishing) {
                    dialog.dismissAllowingStateLoss()
                    dialogShowing = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The installer is launched directly as well as through the install notification.
            AppUtils.installApp(filePath)
        }

        override fun onCancel() {
            downloading = false
            // Cancel and error are handled the same way: the failed notification replaces the
            // progress one and the dialog gets its buttons back.
            showDownloadFailedNotification(activity)
            showButtons()
        }

        override fun onError(message: String) {
            downloading = false
            showDownloadFailedNotification(activity)
            showButtons()
        }

        // The dialog stays, with its buttons back, so the update can be tried again or, unless
        // forced, put off.
        private fun showButtons() {
            bar.visibility = View.GONE
            dialog.mBinding.actionButton.visibility = View.VISIBLE
            // Repeats the rule used when the dialog was built: the later option stays hidden for a
            // forced update.
            dialog.mBinding.fourthTextView.visibility = if (forced) View.GONE else View.VISIBLE
        }
    }
}
