/*
 * Loads recorded video files from an EZ device camera, orders them newest first, groups them by
 * calendar day and emits the groups on recordFlow for paging. queryRecords runs on the IO helper,
 * asks DateTimeUtils for a search range and filters nothing out. The shared lastTime field ties
 * pages together, so pages must be requested in order. A failure posts an event message instead of
 * emitting.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil

import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.bravovel.MyApp
import com.bravovel.R
import com.bravovel.entity.EZDeviceRecordEntity
import com.bravovel.entity.EZDeviceRecordItem
import com.xz.base.mvvm.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import datetime.DateTimeUtils

import event.EventMessage

class CameraViewModel : BaseViewModel() {
    private val _deviceInfo = MutableSharedFlow<EZDeviceInfo>()
    val deviceInfo: SharedFlow<EZDeviceInfo> = _deviceInfo
    private val _recordList = MutableSharedFlow<List<EZDeviceRecordEntity>>()
    val recordFlow: SharedFlow<List<EZDeviceRecordEntity>> = _recordList
    /**
     * Start of the oldest file from the last non-empty result; only read when pageIndex is above
     * 1.
     */
    private var lastTime = DateTime()
    fun queryRecords(deviceSerial: String, cameraNo: Int, pageIndex: Int) {
        launchIOEx {

            // Page 1 (or lower) passes null, and later pages pass lastTime; DateTimeUtils decides
            // the range.
            val time = DateTimeUtils.getSearchTimeRange(
                if (pageIndex > 1) {
                    lastTime
                } else {
                    null
                }
            )
            flow {
                val recordList = ArrayList<EZDeviceRecordEntity>()
                val originalList = EZOpenSDK.getInstance()
                    .searchRecordFileFromDevice(
                        deviceSerial,
                        cameraNo,
                        time.first.toCalendar(),
                        time.second.toCalendar()
                    )
                val list = ArrayList<EZDeviceRecordFile>()
                // Insert each file before the first one it starts after, so the newest comes first
                originalList.orEmpty()
                    .forEach {
                        // Insertion sort by startTime, descending: with [10:00, 08:00], a 09:00
                        // file finds index 1 and gives [10:00, 09:00, 08:00]; equal start times
                        // land after existing ones.
                        val index = list.indexOfFirst { item ->
                            (it.startTime.after(item.startTime))
                        }
                        if (index == -1) {
                            list.add(it)
                        } else {
                            list.add(index, it)
                        }
                    }
                // Remember the oldest record for the next page
                if (list.size > 0) {
                    // The last element is the oldest; an empty result leaves lastTime unchanged.
                    lastTime = DateTime(list[list.lastIndex].begin)
                }
                val nowTime = DateTime()
                var item: DateTime? = null
                list.forEach { files ->
                    val dateTime = DateTime(files.begin)
                    // Start a new group whenever the day changes
                    if (item == null || !DateUtil.isSameDay(item, dateTime)) {
                        // Headers read "today" for the current date, otherwise yyyy-MM-dd.
                        val date =
                            if (DateUtil.isSameDay(nowTime, dateTime)) MyApp.instance()
                                .getString(R.string.today) else dateTime.toString(
                                "yyyy-MM-dd"
                            )
                        recordList.add(EZDeviceRecordEntity(date, ArrayList()))
                        item = dateTime
                    }
                    // Since files arrive sorted, the last group is always the current file's day.
                    recordList[recordList.lastIndex].list.add(
                        EZDeviceRecordItem(
                            files,
                            dateTime.toString("HH:mm:ss")
                        )
                    )
                }
                // A SharedFlow without replay drops this list if nobody is collecting.
                emit(recordList)
            }.catch {
                // Any exception from the search or grouping ends up here, and nothing is emitted.
                uiEvents.eventMessage.postValue(EventMessage(10000))
            }.collect(_recordList)
        }
    }
}
