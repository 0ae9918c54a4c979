/*
 * Extension functions that adapt flows of network results for the UI: they show and hide a loading
 * dialog around collection, retry failed upstream work, and unwrap ApiResponse into data, a
 * Boolean or an error code. The unwrapping operators end in catch, which handles only exceptions
 * from upstream and then completes the flow without emitting. So netRetry must sit before them in
 * a chain to see any failure. User feedback goes through the passed UiActions, mostly only when a
 * toast flag is set.
 */
package com.xz.base.network.ext

import android.util.Log
import com.xz.base.mvvm.ApiResponse
import com.xz.base.mvvm.UiActions
import com.xz.base.network.exception.ERROR
import com.xz.base.network.exception.ResponseThrowable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transform

/**
 * Property form that delegates to the response's own isSuccess() function.
 */
val <T> ApiResponse<T>.isSuccess: Boolean get() = isSuccess()

/**
 * 绑定dialog
 * @param model UIModel
 * @receiver Flow<T>
 * @return Flow<T>
 */
fun <T> Flow<T>.bindLoading(model: UiActions, text: String = ""): Flow<T> {
    // onStart runs on every new collection, so each collect, including each retry-triggered
    // restart upstream of it, shows the dialog again.
    return this.onStart {
        model.showDialog(text)
    }
        .onCompletion {
            // onCompletion fires on normal end, on exception and on cancellation, so the dialog is
            // dismissed in every case.
            model.dismissDialog()
        }
}

/**
 * 绑定dialog，使用默认文字
 */
fun <T> Flow<T>.bindLoadingDefault(model: UiActions): Flow<T> = bindLoading(model)

/**
 * 全局通用网络请求重试机制
 * @receiver Flow<T>
 * @param retryTimes Int 重试次数
 * @param retryTimeMillis Long 重试间隔时间
 * @return Flow<T>
 */
fun <T> Flow<T>.netRetry(retryTimes: Int = 3, retryTimeMillis: Long = 1000): Flow<T> =
    retryWhen { _, attempt ->
        if (attempt < retryTimes) {
            // attempt is zero-based: with retryTimes 3 the predicate returns true for attempts 0,
            // 1 and 2, so upstream runs at most four times, waiting retryTimeMillis before each
            // rerun.
            delay(retryTimeMillis)
            true
        } else {
            // Once retries are used up, the exception passes downstream.
            false
        }
    }

///Parses the response and intercepts the result
fun <T> Flow<ApiResponse<T>>.toData(model: UiActions, showToast: Boolean = false): Flow<T> =
    transform { response ->

        if (response.isSuccess()) {
            if (response.data() == null) {
                // Thrown inside transform, so the catch below logs it and the flow completes with
                // no value.
                throw ResponseThrowable(ERROR.DATA_NULL)
            }
            if (showToast) {
                model.showSuccess(response.msg())
            }
            emit(response.data()!!)

        } else {
            if (showToast) {
                // A non-success response emits nothing and is not an exception, so collectors just
                // see the flow complete.
                model.showNetError(response.msg(), response.status())
            }
        }
    }.catch { throwable ->
        if (throwable is ResponseThrowable) {
            // ResponseThrowable gets an extra log line with its code and message before the
            // general stack-trace log.
            Log.e("OkHttp", "code: ${throwable.code}, errMsg: ${throwable.errMsg}")
        }
        Log.e("OkHttp", "Flow catch throwable: ", throwable)
        if (showToast)
            model.showNetError()
    }


/**
 * 对数据支持处理
 * @param model UIModel
 * @receiver Flow<ApiResponse<T>>
 * @param handleError Function1<Int, Unit>
 * @return Flow<T>
 */
fun <T> Flow<ApiResponse<T>>.toDataOrHandle(
    model: UiActions,
    handleError: (code: Int) -> Unit,
    showToast: Boolean = false
): Flow<T> =
    transform { response ->

        if (response.isSuccess()) {
            if (response.data() == null)
                throw ResponseThrowable(ERROR.DATA_NULL)

            if (showToast)
                model.showSuccess(response.msg())
            emit(response.data()!!)

        } else {
            if (showToast)
                model.showNetError(response.msg(), response.status())

            // The caller learns the failure from the response status, whether or not a toast is
            // shown.
            handleError(response.status())
        }
    }.catch { throwable ->
        if (throwable is ResponseThrowable) {
            Log.e("OkHttp", "code: ${throwable.code}, errMsg: ${throwable.errMsg}")
        }
        Log.e("OkHttp", "Flow catch throwable: ", throwable)
        if (showToast)
            // The toast shows a generic error because a thrown exception carries no response
            // message.
            model.showNetError()

        // error code reported for exceptions caught in the flow
        handleError(10000)
    }


/**
 * 对数据做二次拦截，支持返回data为null的情况
 * @param model UIModel
 * @receiver Flow<ApiResponse<T>>
 * @return Flow<T>
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResponse<T>>.toDataOrNull(model: UiActions, showToast: Boolean = false): Flow<T> =
    transform { response ->
        if (response.isSuccess()) {
            if (response.data() != null) {
                if (showToast)
                    model.showSuccess(response.msg())
                emit(response.data()!!)
            } else {
                // Null data on success is emitted as a value rather than thrown, and no success
                // toast is shown for it.
                emit(response.data() as T)
            }

        } else {
            if (showToast)
                model.showNetError(response.msg(), response.status())
        }
    }.catch { throwable ->
        if (throwable is ResponseThrowable) {
            Log.e("OkHttp", "code: ${throwable.code}, errMsg: ${throwable.errMsg}")
        }
        Log.e("OkHttp", "Flow catch throwable: ", throwable)
        if (showToast)
            model.showNetError()
    }


/**
 * 对数据支持处理
 * @param model UIModel
 * @receiver Flow<ApiResponse<T>>
 * @return Flow<Boolean>
 */
fun <T> Flow<ApiResponse<T>>.toSuccess(
    model: UiActions,
    showSuccessToast: Boolean = false
): Flow<Boolean> =
    transform { response ->

        if (!response.isSuccess()) {
            // The error toast here ignores the flag; only the success toast is optional.
            model.showNetError(response.msg())
        } else if (showSuccessToast) {
            model.showSuccess(response.msg())
        }
        emit(response.isSuccess())
    }.catch { throwable ->
        if (throwable is ResponseThrowable) {
            Log.e("OkHttp", "code: ${throwable.code}, errMsg: ${throwable.errMsg}")
        }
        Log.e("OkHttp", "Flow catch throwable: ", throwable)
        // An exception shows an error unconditionally but emits no false, so collectors receive
        // nothing.
        model.showNetError()
    }


/**
 * The names below are the same parsing under the names their callers use.
 */
fun <T> Flow<ApiResponse<T>>.toDataList(model: UiActions): Flow<T> = toData(model)

fun <T> Flow<ApiResponse<T>>.toFlow(model: UiActions): Flow<T> = toData(model)

fun <T> Flow<ApiResponse<T>>.toPageData(model: UiActions): Flow<T> = toData(model)

fun <T> Flow<ApiResponse<T>>.unwrapData(model: UiActions): Flow<T> = toData(model)

/**
 * Uses toDataOrNull, so a successful response with null data emits null.
 */
fun <T> Flow<ApiResponse<T>>.toDataOrDefault(model: UiActions): Flow<T> = toDataOrNull(model)

fun <T> Flow<ApiResponse<T>>.toUnitResult(model: UiActions): Flow<Boolean> = toSuccess(model)
