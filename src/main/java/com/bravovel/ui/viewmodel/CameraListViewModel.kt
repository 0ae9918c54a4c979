/*
 * Loads data for a camera list screen: an access token and pages of cameras from the control API,
 * plus one device's details from EZOpenSDK. Each loader runs in launchIOEx and collects its result
 * into a private MutableSharedFlow, which is exposed as a read-only SharedFlow. Both API calls
 * pass NetworkManager's unreadCount as their first argument and send the response through
 * toDataList.
 */
package com.bravovel.ui.viewmodel

import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceInfo
import com.bravovel.entity.CameraListEntity
import com.bravovel.entity.EzAccessTokenEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.bindLoading
import com.xz.base.network.ext.toDataList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import model.ErrorInfo2

class CameraListViewModel : BaseViewModel() {
    /**
     * These flows have no replay, so a value emitted with no active collector is lost; only the
     * token, asked for in initView before the collectors start, is replayed.
     */
    private val _cameraListState = MutableSharedFlow<CameraListEntity>()
    val cameraListStateFlow: SharedFlow<CameraListEntity> = _cameraListState

    private val _accessTokenState = MutableSharedFlow<EzAccessTokenEntity>(replay = 1)
    val accessTokenStateFlow: SharedFlow<EzAccessTokenEntity> = _accessTokenState

    private val _deviceInfoState = MutableSharedFlow<EZDeviceInfo>()
    val deviceInfoStateFlow: SharedFlow<EZDeviceInfo> = _deviceInfoState
    /**
     * 获取accessToken
     */
    fun getAccessToken () {
        launchIOEx {
            NetworkManager.instance.controlApi.getEzAccessToken(NetworkManager.instance.unreadCount).toDataList(this@CameraListViewModel).collect(_accessTokenState)
        }
    }

    /**
     * 获取摄像头列表
     */
    fun getCameraList(pageIndex: Int) {
        launchIOEx {
            // Requests pages of 20. If the upstream fails, catch posts an ErrorInfo2 with code
            // 10000 to showNetError and completes without emitting, so cameraListStateFlow gets
            // nothing for that page.
            NetworkManager.instance.controlApi.getCameraList(NetworkManager.instance.unreadCount, pageIndex, 20).catch {
                uiEvents.showNetError.postValue(ErrorInfo2(errorCode = 10000))
            }.toDataList(this@CameraListViewModel).collect(_cameraListState)
        }
    }

    fun getDeviceInfo(deviceSerial: String) {
        launchIOEx {
            // The SDK call is placed in a flow so that bindLoading can wrap it like the network
            // calls, and it runs only once collect starts.
            flow {
                emit(EZOpenSDK.getInstance().getDeviceInfo(deviceSerial))
            }.bindLoading(this@CameraListViewModel).collect(_deviceInfoState)
        }
    }
}
