/*
 * Wraps a mutable ArrayList of DeviceControlItem values in one data class.
 */
package com.bravovel.entity

import java.util.ArrayList

data class DeviceControlListEntity(
    var list: ArrayList<DeviceControlItem>,
)
