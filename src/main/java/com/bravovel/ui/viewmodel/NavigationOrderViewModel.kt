/*
 * Saves the user's ordering of device categories by posting the list as JSON through controlApi
 * and publishing the outcome on sortResult. That flow has no replay, so only collectors already
 * subscribed see the result.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.CategoryModel
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class NavigationOrderViewModel : BaseViewModel() {
    private val _sortResult = MutableSharedFlow<Boolean>()
    val sortResult: SharedFlow<Boolean> = _sortResult

    fun saveCategorySort(list: java.util.ArrayList<CategoryModel>) {
        // The order id is not passed in but read from NetworkManager.instance.unreadCount, and
        // when it is -1 no request is made and sortResult emits nothing.
        val orderId = NetworkManager.instance.unreadCount
        if (orderId == -1) return
        launchIOEx {
            val networkManager = NetworkManager
            networkManager.instance.controlApi
                .setDeviceCategorySort(
                    orderId = orderId,
                    body = list.let {
                        // The list is serialized in its current element order, which is the order
                        // being saved.
                        networkManager.instance.gson.toJson(it)
                            .toRequestBody("application/json; charset=utf-8".toMediaType())
                    }
                )
                .bindLoading(this@NavigationOrderViewModel)
                .toSuccess(this@NavigationOrderViewModel, true)
                .collect(_sortResult)
        }
    }
}
