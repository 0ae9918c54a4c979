package com.bravovel.entity

/**
 * 耗材变更记录
 */
data class ConsumableHistoryListEntity(
    var list: ArrayList<ConsumableHistoryItem>,
)
