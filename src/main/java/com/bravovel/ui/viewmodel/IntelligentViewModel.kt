/*
 * Home-screen view model that turns API calls into SharedFlows for the screen to collect. Each
 * load runs in launchIOEx, converts the response with toData, toDataOrNull or toSuccess, and emits
 * into a private MutableSharedFlow exposed read-only. Adding a scanned project starts with
 * checkOrder, then goes through addOrderWithOrgan or submitOrderResult, both of which reach
 * addOrder. A successful add reloads the category list. None of the flows replay, so a value
 * emitted while nothing collects is lost.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.CategoryEntity
import com.bravovel.entity.CheckOrderEntity
import com.bravovel.entity.UnReadNumEntity
import com.bravovel.entity.WeeklyItem
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toDataOrNull
import com.xz.base.network.ext.toSuccess
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 首页：项目列表、未读告警、未读周报、扫码添加项目
 */
class IntelligentViewModel : BaseViewModel() {
    /**
     * No replay, so the fragment must be collecting before a load is started.
     */
    private val mutableCategory = MutableSharedFlow<CategoryEntity>()
    val category: SharedFlow<CategoryEntity> = mutableCategory

    /**
     * Unread messages for one orderId, filled by loadUnReadNum.
     */
    private val mutableUnReadNum = MutableSharedFlow<UnReadNumEntity>()
    val unReadNum: SharedFlow<UnReadNumEntity> = mutableUnReadNum

    /**
     * null means there is no unread weekly report.
     */
    private val mutableWeekly = MutableSharedFlow<WeeklyItem?>()
    val weekly: SharedFlow<WeeklyItem?> = mutableWeekly

    private val mutableCheckOrderResult = MutableSharedFlow<CheckOrderEntity>()
    val checkOrderResult: SharedFlow<CheckOrderEntity> = mutableCheckOrderResult

    /**
     * Carries the Boolean that toSuccess yields for the add request. Only true triggers a reload
     * of the categories.
     */
    private val mutableAddOrderResult = MutableSharedFlow<Boolean>()
    val addOrderResult: SharedFlow<Boolean> = mutableAddOrderResult

    fun loadCategory() {
        launchIOEx {
            // Event 10000 is posted when the request ends either way, so the pull-to-refresh
            // stops.
            NetworkManager.getInstance().controlApi.getCategory()
                .netRetry()
                .onCompletion { uiEvents.eventMessage.postValue(EventMessage(10000)) }
                .toData(this@IntelligentViewModel)
                .collect(mutableCategory)
        }
    }

    /**
     * An orderId of -1 returns at once, with no request and no emission.
     */
    fun loadUnReadNum(orderId: Int) {
        if (orderId == -1) return
        launchIOEx {
            NetworkManager.getInstance().controlApi.getUnReadNumFlow(orderId)
                .toData(this@IntelligentViewModel)
                .collect(mutableUnReadNum)
        }
    }

    /**
     * An orderId of -1 skips the request, so collectors get nothing, not even null.
     */
    fun loadUnReadWeekly(orderId: Int) {
        if (orderId == -1) return
        launchIOEx {
            NetworkManager.getInstance().controlApi.getUnReadWeeklyReport(orderId)
                .toDataOrNull(this@IntelligentViewModel)
                .collect(mutableWeekly)
        }
    }

    /**
     * 扫码后检查订单，checkResult 决定后续对话框
     */
    fun checkOrder(code: String) {
        // Unlike the background loads, this request and addOrder use bindLoading and pass true to
        // the conversion step.
        launchIOEx {
            NetworkManager.getInstance().controlApi.checkOrder(code)
                .bindLoading(this@IntelligentViewModel)
                .toData(this@IntelligentViewModel, true)
                .collect(mutableCheckOrderResult)
        }
    }

    /**
     * checkResult 1/2：以新的公司名和项目名添加
     */
    fun addOrderWithOrgan(code: String, checkResult: Int, subOrganName: String, subProjectName: String) {
        // Both add paths send productStoreCode and checkResult. They differ only in the extra
        // keys: subOrganName and subProjectName here, mergeOrderId in submitOrderResult.
        addOrder(
            mapOf(
                "productStoreCode" to code,
                "checkResult" to checkResult,
                "subOrganName" to subOrganName,
                "subProjectName" to subProjectName
            )
        )
    }

    /**
     * checkResult 3：并入选中的主项目
     */
    fun submitOrderResult(code: String, checkResult: Int, mergeOrderId: Int) {
        addOrder(mapOf("productStoreCode" to code, "checkResult" to checkResult, "mergeOrderId" to mergeOrderId))
    }

    private fun addOrder(map: Map<String, Any>) {
        launchIOEx {
            // Gson writes the map as a JSON object in its insertion order, for example
            // {"productStoreCode":"A1","checkResult":3,"mergeOrderId":12}.
            val requestBody = NetworkManager.getInstance().gson.toJson(map)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            NetworkManager.getInstance().controlApi.addOrder(requestBody)
                .bindLoading(this@IntelligentViewModel)
                .toSuccess(this@IntelligentViewModel, true)
                .collect {
                    // The result is emitted first, and the reload runs as a separate launch
                    // afterwards.
                    mutableAddOrderResult.emit(it)
                    // The new project shows up only after the list is loaded again.
                    if (it) loadCategory()
                }
        }
    }
}
