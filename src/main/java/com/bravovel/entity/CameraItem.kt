package com.bravovel.entity

/**
 * 摄像头item
 */
data class CameraItem(
    var deviceName: String,
    var deviceSerial: String,
)
