/*
 * Pairs two strings, time and operateContent, as one entry of DeviceMonitorLogEntity's list.
 */
package com.bravovel.entity

data class DeviceMonitorLogItem(
    var time: String,
    var operateContent: String,
)
