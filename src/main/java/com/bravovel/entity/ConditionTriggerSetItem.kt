package com.bravovel.entity

/**
 * One condition trigger as sent to DeviceControl/SetConditionTrigger (JSON body).
 */
data class ConditionTriggerSetItem(
    var id: Int,
    var status: Int,
    var cyclePeriodValue: Int,
    var triggerConditionDeviceControlId: Int,
    var triggerConditionResult: String,
    var targetResultValue: String,
    var operator: Int,
)
