package com.bravovel.entity

/**
 * 扫码-订单信息：checkResult 1 to 5 choose the next step
 */
data class CheckOrderEntity(
    var checkResult: Int,
    var organName: String,
)
