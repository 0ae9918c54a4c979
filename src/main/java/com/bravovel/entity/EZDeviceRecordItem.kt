/*
 * Pairs an EZDeviceRecordFile from the videogo SDK with a beginTime string.
 */
package com.bravovel.entity

import com.videogo.openapi.bean.EZDeviceRecordFile

data class EZDeviceRecordItem(
    var file: EZDeviceRecordFile,
    var beginTime: String,
)
