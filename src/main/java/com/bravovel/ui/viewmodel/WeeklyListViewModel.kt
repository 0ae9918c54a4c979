/*
 * Loads one page of the weekly list, twenty entries at a time, from controlApi.getWeeklyList and
 * emits it on weeklyList.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.WeeklyListEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.toPageData
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

class WeeklyListViewModel : BaseViewModel() {

    private val mutableWeeklyList = MutableSharedFlow<WeeklyListEntity>()

    val weeklyList:SharedFlow<WeeklyListEntity> = mutableWeeklyList

    fun loadWeeklyList(pageIndex: Int) {
        launch {
            NetworkManager.instance.controlApi.getWeeklyList(
                pageIndex,20
            ).catch {
                // On failure the UI gets EventMessage(10000) and the flow ends without emitting,
                // so weeklyList stays silent for that page.
                uiEvents.eventMessage.postValue(EventMessage(10000))
            }.toPageData(this@WeeklyListViewModel)
                .collect(mutableWeeklyList)

        }
    }

}
