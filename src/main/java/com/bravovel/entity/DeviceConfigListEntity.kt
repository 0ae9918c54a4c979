/*
 * Wraps a list of DeviceConfigItem entries in a single object.
 */
package com.bravovel.entity

data class DeviceConfigListEntity(
    var list: ArrayList<DeviceConfigItem>,
) {}
