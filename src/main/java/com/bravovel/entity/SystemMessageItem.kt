package com.bravovel.entity

/**
 * 系统消息item
 */
data class SystemMessageItem(
    var title: String,
    var content: String,
    var pushTime: String,
)
