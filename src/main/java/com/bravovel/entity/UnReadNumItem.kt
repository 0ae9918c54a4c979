package com.bravovel.entity

/**
 * One unread message, also parsed from the push extras. bizType 0 is an alarm.
 */
data class UnReadNumItem(
    var id: Int,
    var orderId: Int,
    var bizType: Int,
    var title: String,
    var createTime: String,
    var productName: String,
    var needPopup: Boolean,
    var pathObj: PathObj,
)
