package app.network

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory as RetrofitGsonConverterFactory

/**
 * The app's JSON converter: Retrofit's Gson converter with the app's Gson settings.
 */
object GsonConverterFactory {
    @JvmStatic
    fun create(gson: Gson): RetrofitGsonConverterFactory = RetrofitGsonConverterFactory.create(gson)
}
