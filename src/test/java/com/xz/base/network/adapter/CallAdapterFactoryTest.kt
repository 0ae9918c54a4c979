/*
 * Checks that a Retrofit interface whose methods return Flow works through CallAdapterFactory,
 * once with the factory's flag true and once false. A JDK HttpServer on a free loopback port
 * answers /ok with a JSON body and /fail with status 500 and no body. For each flag, first() on
 * the ok flow must give the parsed Reply and the fail flow must throw an HttpException carrying
 * 500. The server is stopped in finally, even when an assertion fails.
 */
package com.xz.base.network.adapter

import app.network.GsonConverterFactory
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET

class CallAdapterFactoryTest {

    /**
     * A data class, so assertEquals compares the fields Gson parsed rather than object identity.
     */
    data class Reply(val status: Int, val message: String)

    interface Api {
        @GET("ok")
        fun ok(): Flow<Reply>

        @GET("fail")
        fun fail(): Flow<Reply>
    }

    @Test
    fun flowMethodEmitsTheBodyAndThrowsOnHttpError() {
        // Port 0 lets the system pick a free port, read back through server.address.port for the
        // base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/ok") { exchange ->
                val body = """{"status":1,"message":"done"}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            createContext("/fail") { exchange ->
                exchange.sendResponseHeaders(500, -1)
                exchange.close()
            }
            start()
        }
        try {
            // Both values of the flag must behave alike; each gets its own Retrofit instance
            // against the same server.
            for (async in listOf(true, false)) {
                val api = Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:${server.address.port}/")
                    .addCallAdapterFactory(CallAdapterFactory.create(async))
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(Api::class.java)
                assertEquals(Reply(1, "done"), runBlocking { api.ok().first() })
                // If the flow threw something else or nothing at all, the cast below fails and so
                // does the test.
                val error = runCatching { runBlocking { api.fail().first() } }.exceptionOrNull()
                assertEquals(500, (error as HttpException).code())
            }
        } finally {
            server.stop(0)
        }
    }
}
