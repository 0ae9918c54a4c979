package base

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Base of the app's network manager: one OkHttp client whose requests all carry the common
 * parameters, and the Retrofit builder the APIs are made from.
 */
abstract class BaseNetworkManager {

    /**
     * Read again for every request, so an override may change (e.g. log in) between requests.
     */
    open fun getCommonParams(): MutableMap<String, String> = mutableMapOf()

    /**
     * The common parameters go into each request's query string; a name the request already
     * carries keeps its own value.
     */
    fun okHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder()
            for ((key, value) in getCommonParams()) {
                if (request.url.queryParameter(key) == null) url.addQueryParameter(key, value)
            }
            chain.proceed(request.newBuilder().url(url.build()).build())
        }

    fun retrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
}
