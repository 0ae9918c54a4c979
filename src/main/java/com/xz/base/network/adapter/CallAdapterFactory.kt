package com.xz.base.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * Adapts API methods returning Flow<T>: each collection makes one request and emits its body.
 * async = true enqueues the call and suspends; false runs it blocking on the collecting thread.
 * A non-2xx response throws HttpException, which the flow operators (catch/toData) handle.
 */
class CallAdapterFactory private constructor(private val async: Boolean) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return FlowCallAdapter<Any>(bodyType, async)
    }

    private class FlowCallAdapter<T : Any>(private val bodyType: Type, private val async: Boolean) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A fresh call per collection, so retries (netRetry) send the request again.
            val c = call.clone()
            val response = if (async) c.awaitResponse() else c.execute()
            if (!response.isSuccessful) throw HttpException(response)
            emit(response.body() ?: throw KotlinNullPointerException("Response body was null"))
        }
    }

    companion object {
        @JvmStatic
        fun create(async: Boolean): CallAdapterFactory = CallAdapterFactory(async)
    }
}
