/*
 * A generic API response envelope for ApiResponse. A status of 1 counts as success and any other
 * value as failure, and msg() returns message, never systemMsg.
 */
package com.bravovel.entity

import com.xz.base.mvvm.ApiResponse

data class BaseEntity<T>(
    val status: Int,
    val message: String,
    val systemMsg: String,
    val data: T,
) : ApiResponse<T> {
    override fun data(): T = data

    override fun msg(): String = message

    override fun status(): Int = status

    /**
     * 是否成功
     */
    override fun isSuccess(): Boolean = status == 1

    override fun toString(): String =
        "BaseEntity{status=$status, message=$message, systemMsg=$systemMsg, data=$data}"

}
