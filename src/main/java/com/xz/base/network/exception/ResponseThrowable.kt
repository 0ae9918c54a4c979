/*
 * Carries an error code and message as an Exception, built directly, from an ERROR entry, or from
 * an ApiResponse's status() and msg(). The cause is optional in every form, and the message is
 * kept in errMsg rather than passed to Exception.
 */
package com.xz.base.network.exception

import com.xz.base.mvvm.ApiResponse

/**
 * description：主动throw的异常对象，包含错误码和错误信息
 *
 */
open class ResponseThrowable(//异常码 = 错误码
    var code: Int, //错误信息
    msg: String, cause: Throwable? = null
) : Exception(cause) {
    var errMsg: String = msg

    constructor(error: ERROR, cause: Throwable? = null) : this(
        error.code,
        error.err,
        cause
    )

    constructor(base: ApiResponse<*>, cause: Throwable? = null) : this(
        base.status(),
        base.msg(),
        cause
    )

}
