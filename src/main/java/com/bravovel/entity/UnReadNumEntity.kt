package com.bravovel.entity

/**
 * 未读消息：数量和未读列表（最新在前）
 */
data class UnReadNumEntity(
    var unReadNum: Int,
    var list: List<UnReadNumItem>,
)
