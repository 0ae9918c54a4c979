/*
 * Loads categories and organisation managers for the admin account screen and republishes each
 * through its own shared flow. Each call runs in a coroutine from launchIOEx, retries the request
 * with netRetry, and posts EventMessage(10000) to the UI events on failure. It then forwards the
 * converted result into the matching mutable flow.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.AdminListEntity
import com.bravovel.entity.CategoryEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

import event.EventMessage

class AdminAccountManageViewModel : BaseViewModel(){
    /**
     * A default MutableSharedFlow keeps no replay, so a value emitted before the screen starts
     * collecting is lost.
     */
    private val categoryMutableFlow = MutableSharedFlow<CategoryEntity>()
    val categoryFlow: SharedFlow<CategoryEntity> = categoryMutableFlow
    private val organManagerMutableFlow = MutableSharedFlow<AdminListEntity>()
    val organManagerFlow: SharedFlow<AdminListEntity> = organManagerMutableFlow

    fun getCategory(){
        launchIOEx {
            NetworkManager.instance.controlApi.getCategory()
                .netRetry()
                .catch {
                    // catch handles exceptions from everything upstream of it, including netRetry.
                    uiEvents.eventMessage.postValue(EventMessage(10000))
                }
                .toFlow(this@AdminAccountManageViewModel)
                .collect(categoryMutableFlow)
        }
    }

    fun getOrganManagerList(orderId: Int){
        launchIOEx {
            NetworkManager.instance.userApi.getOrganManagerList(orderId)
                .netRetry()
                .catch {
                    uiEvents.eventMessage.postValue(EventMessage(10000))
                }
                .toFlow(this@AdminAccountManageViewModel)
                .collect(organManagerMutableFlow)
        }
    }
}
