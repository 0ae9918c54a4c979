package com.bravovel.entity

/**
 * 系统消息（分页，每页20条）
 */
data class SystemMessageEntity(
    var list: ArrayList<SystemMessageItem>,
)
