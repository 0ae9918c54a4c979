package com.bravovel.entity

/**
 * 摄像头列表（分页）
 */
data class CameraListEntity(
    var list: ArrayList<CameraItem>,
)
