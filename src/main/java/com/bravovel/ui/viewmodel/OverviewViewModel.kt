/*
 * Requests overview data keyed by the two counters held in the NetworkManager singleton and
 * republishes the result through overviewFlow.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.OverviewEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.toDataOrDefault
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class OverviewViewModel : BaseViewModel() {
    private val _overview = MutableSharedFlow<OverviewEntity>()
    val overviewFlow: SharedFlow<OverviewEntity> = _overview

    fun getOverview() {
        val orderId = NetworkManager.getInstance().unreadCount
        val productId = NetworkManager.getInstance().pendingCount
        // If either counter is -1, the request is skipped. overviewFlow has no replay, so only
        // observers that are already collecting receive the result.
        if (orderId == -1 || productId == -1) return
        launchIOEx {
            NetworkManager.getInstance().controlApi.getOverview(orderId, productId)
                .toDataOrDefault(this@OverviewViewModel)
                .collect(_overview)
        }
    }
}
