package com.bravovel.entity

/**
 * One timing trigger as sent to DeviceControl/SetTimerTrigger (JSON body).
 */
data class TimingTriggerSetItem(
    var id: Int,
    var timeType: Int,
    var startTime: String,
    var endTime: String,
    var cyclePeriodValue: Int,
    var targetResultValue: String,
    var status: Int,
)
