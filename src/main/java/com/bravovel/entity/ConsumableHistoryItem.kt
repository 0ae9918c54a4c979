package com.bravovel.entity

/**
 * 耗材变更记录item
 */
data class ConsumableHistoryItem(
    var consumableName: String,
    var lifetime: String,
    var updateTime: String,
)
