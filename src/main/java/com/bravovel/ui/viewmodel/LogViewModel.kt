/*
 * Builds a month-grouped list of days and fetches one device's monitor log for a chosen day,
 * running each in launchIOEx. Results go into shared flows without replay, so a screen that is not
 * yet collecting misses them.
 */
package com.bravovel.ui.viewmodel

import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil
import com.bravovel.entity.DeviceMonitorLogEntity
import com.bravovel.entity.LogDateEntity
import com.bravovel.network.NetworkManager
import com.xz.base.mvvm.BaseViewModel
import com.xz.base.network.ext.netRetry
import com.xz.base.network.ext.unwrapData
import event.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 *查询日志
 *
 * @constructor Create empty Log view model
 */
class LogViewModel : BaseViewModel() {

    private val mutableDateList = MutableSharedFlow<List<LogDateEntity>>()
    val dateList: SharedFlow<List<LogDateEntity>> = mutableDateList


    private val mutableDeviceLog = MutableSharedFlow<DeviceMonitorLogEntity> ()
    val deviceLog: SharedFlow<DeviceMonitorLogEntity> = mutableDeviceLog


    fun getDate(monthTarget:String, time:DateTime?)
    {
        launchIOEx {
        flow<List<LogDateEntity>>{
            val list = mutableListOf<LogDateEntity>()
            // With a given time the range ends on the day before it; with null it ends at the
            // current moment.
            val now:DateTime = time?.let { DateUtil.offsetDay(it,-1) } ?:DateTime()
            val lastMonth = DateUtil.offsetMonth(now,-1)

            var lastDate:DateTime?=null
            // The range starts on the first day of the month before now, so a reference on the
            // 10th covers that whole earlier month plus the 1st to the 9th.
            val startTime = lastMonth.setField(DateField.DAY_OF_MONTH,1)
            val dataList = DateUtil.rangeToList(startTime,now,DateField.DAY_OF_MONTH)
            // Walk the days newest first, inserting a month header whenever the month changes
            for (i in (dataList.size-1) downTo 0) {
                // month() is zero-based, so a newer January day after an older December day is
                // caught by the second clause; each header carries the newer day's month and is
                // added after that month's days.
                if(lastDate!=null&&(lastDate.month()>dataList[i].month() ||
                            (lastDate.month()==0&&dataList[i].month()==11)))
                {
                    val date = lastDate.monthBaseOne().toString() + monthTarget
                    val item = LogDateEntity(true, date , "",lastDate)
                    list.add(item)
                }
                val itemDate = LogDateEntity(false, dataList[i].dayOfMonth().toString() , dataList[i].toDateStr(),dataList[i])
                list.add(itemDate)
                lastDate = dataList[i]
            }
            // The oldest month's header is added last, so each header follows its own days in the
            // list.
            val startDate = LogDateEntity(true, dataList[0].monthBaseOne().toString() +monthTarget, "",dataList[0])
            list.add(startDate)
            emit(list)
        }.collect(mutableDateList)
        }
    }


    fun getLog(devieId:Int, dateStr:String)
    {
        // A result of -1 ends the call with nothing emitted.
        val orderId = NetworkManager.getInstance().getUnreadCount()
        if (orderId==-1) {
            return
        }
        launchIOEx {
            NetworkManager.getInstance().controlApi.getDeviceMonitorLog(orderId,devieId,dateStr)
                .netRetry()

                .catch { uiEvents.eventMessage.postValue(EventMessage(10000)) }
                .unwrapData(this@LogViewModel)
                .collect(mutableDeviceLog)
        }
    }
}
