/*
 * Pairs each request-failure kind with a numeric code and message.
 */
package com.xz.base.network.exception

/**
 * description：处理请求异常code
 *
 */
enum class ERROR(val code: Int, val err: String) {
    NETWORK_ERROR(10000, "网络异常"),
    DATA_NULL(10001, "数据为空")
}
