/*
 * Groups EZDeviceRecordItem values under a single date string in a mutable ArrayList.
 */
package com.bravovel.entity

import java.util.ArrayList

data class EZDeviceRecordEntity(
    var date: String,
    var list: ArrayList<EZDeviceRecordItem>,
)
