/*
 * Holds a read-only List of DeviceMonitorLogItem entries in one data object.
 */
package com.bravovel.entity

data class DeviceMonitorLogEntity(
    var list: List<DeviceMonitorLogItem>,
)
