package com.bravovel.entity

/**
 * 测量和控制项的结果
 */
data class MonitorValueItem(
    var deviceControlName: String,
    var monitorValueResult: String,
    var displayColor: Int
)
