/*
 * Typed response contract: message, status code, success flag and nullable payload.
 */
package com.xz.base.mvvm

interface ApiResponse<T> {
    fun msg(): String

    fun status(): Int

    fun isSuccess(): Boolean

    fun data(): T?
}
