package com.bravovel.entity

/**
 * Equality compares all six fields, not only weeklyReportId or orderId.
 */
data class WeeklyItem(
    //周报ID
    var weeklyReportId: Int,
    //订单ID
    var orderId: Int,
    //产品名称
    var productName: String,
    //创建时间
    var createTime: String,
    var title: String,
    //状态
    var status: Int,
)
