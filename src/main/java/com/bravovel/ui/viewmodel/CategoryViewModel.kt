/*
 * Loads and changes device data for one order. Each method reads the order id from
 * NetworkManager.Instance.unreadCount and calls one controlApi endpoint inside launchIOEx. It then
 * pipes the converted result into a private MutableSharedFlow, which the UI reads through the
 * read-only SharedFlow beside it. The four fetches go through netRetry and toData. The run-mode
 * write goes through bindLoading and toSuccess and publishes a Boolean. The calls are independent,
 * and no call order is required.
 */
package com.bravovel.ui.viewmodel

import com.bravovel.entity.ControlDataEntity
import com.bravovel.entity.MonitorDeviceEntity
import com.bravovel.entity.RunModelEntity
import com.bravovel.entity.WaterQualityListEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.toData
import com.xz.base.network.ext.toSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CategoryViewModel : BaseViewModel() {

    /**
     * Every stream here is built with default settings, so it keeps no replay. A value emitted
     * while no collector is subscribed is lost, and emit suspends until each current collector
     * takes it.
     */
    private val mutableControlData = MutableSharedFlow<ControlDataEntity>()
    val controlData: SharedFlow<ControlDataEntity> = mutableControlData

    /**
     * 设备列表
     */
    private val mutableMonitorDevices = MutableSharedFlow<MonitorDeviceEntity>()
    val monitorDevices: SharedFlow<MonitorDeviceEntity> = mutableMonitorDevices

    /**
     * 获取设备运行信息
     */
    private val mutableRunModel = MutableSharedFlow<RunModelEntity>()
    val runModelData: SharedFlow<RunModelEntity> = mutableRunModel

    /**
     * 设置回调
     */
    private val mutableRunModelResult = MutableSharedFlow<Boolean>()
    val runModelResult: SharedFlow<Boolean> = mutableRunModelResult

    /**
     * 设备水质
     */
    private val mutableWaterQuality = MutableSharedFlow<WaterQualityListEntity>()
    val waterQuality: SharedFlow<WaterQualityListEntity> = mutableWaterQuality

    /**
     * 获取设备列表
     */
    fun fetchMonitorDeviceList(deviceTypeId: Int) {
        // A value of -1 on either id marks it as missing. The method then returns without sending
        // a request or emitting anything, so observers receive no value at all.
        val orderId = NetworkManager.Instance.unreadCount
        if (orderId != -1 && deviceTypeId != -1) {
            launchIOEx {
                // collect(mutableMonitorDevices) forwards each value that the converted request
                // flow yields into the shared stream, and it stops when that flow completes.
                NetworkManager.Instance.controlApi.getMonitorDeviceList(orderId, deviceTypeId).netRetry()
                    .toData(this@CategoryViewModel).collect(mutableMonitorDevices)
            }
        }
    }

    /**
     * 获取实时控制信息
     */
    fun fetchRealTimeControlData(deviceTypeId: Int) {
        val orderId = NetworkManager.Instance.unreadCount
        if (orderId != -1 && deviceTypeId != -1) {
            launchIOEx {
                NetworkManager.Instance.controlApi.realTimeControlData(orderId, deviceTypeId).netRetry()
                    .toData(this@CategoryViewModel).collect(mutableControlData)
            }
        }
    }

    /**
     * 获取运行模式
     */
    fun fetchRunModel(deviceTypeId: Int) {
        val orderId = NetworkManager.Instance.unreadCount
        if (orderId != -1 && deviceTypeId != -1) {
            launchIOEx {
                NetworkManager.Instance.controlApi.getRunModel(orderId, deviceTypeId).netRetry()
                    .toData(this@CategoryViewModel).collect(mutableRunModel)
            }
        }
    }

    /**
     * 获取水质信息
     */
    fun fetchWaterQuality(deviceTypeId: Int) {
        val orderId = NetworkManager.Instance.unreadCount
        if (orderId != -1 && deviceTypeId != -1) {
            launchIOEx {
                NetworkManager.Instance.controlApi.getWaterQualityStatistics(orderId, deviceTypeId).netRetry()
                    .toData(this@CategoryViewModel).collect(mutableWaterQuality)
            }
        }
    }

    /**
     * This uses the same -1 guard as the fetches. runModelValue is sent unchanged, and code is
     * passed through as given, including its default of null.
     */
    fun setRunModel(deviceTypeId: Int, runModelValue: Int, code: String? = null) {
        val orderId = NetworkManager.Instance.unreadCount
        if (orderId != -1 && deviceTypeId != -1) {
            launchIOEx {
                // Unlike the fetches, this write uses bindLoading and has no netRetry. toSuccess
                // yields a Boolean, which goes out on runModelResult.
                NetworkManager.Instance.controlApi.setRunModel(orderId, deviceTypeId, runModelValue, code).bindLoading(this@CategoryViewModel)
                    .toSuccess(this@CategoryViewModel, true).collect(mutableRunModelResult)
            }
        }
    }
}
