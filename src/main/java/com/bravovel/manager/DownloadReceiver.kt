/*
 * Shows a toast when a download-complete broadcast carries the same ID as the one a caller stored
 * in downloadId.
 */
package com.bravovel.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bravovel.R

class DownloadReceiver: BroadcastReceiver() {

    /**
     * Starts at 0, so nothing shows until a caller assigns the ID of the download being watched.
     */
    var downloadId = 0L

    override fun onReceive(context: Context, intent: Intent) {
        val downloadedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (downloadedId == downloadId) {
            ToastHelper.showToast(
                context.getString(
                    R.string.download_done_and_check
                )
            )
        }
    }
}
