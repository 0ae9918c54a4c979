/*
 * Starts a local JDK HttpServer, sends one request through the OkHttp client that a
 * BaseNetworkManager subclass builds, and checks the raw query the server saw. This shows that
 * common parameters are merged in without overriding ones the URL already has.
 */
package base

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseNetworkManagerTest {

    @Test
    fun commonParamsAreAddedToEveryRequest() {
        var query: String? = null
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                query = exchange.requestURI.rawQuery
                // A length of -1 means no response body, so the call finishes as soon as the
                // headers arrive.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val manager = object : BaseNetworkManager() {
                override fun getCommonParams() = mutableMapOf("lang" to "en", "orderId" to "9")
            }
            val url = "http://127.0.0.1:${server.address.port}/Device/GetOverview?orderId=3"
            manager.okHttpClientBuilder().build().newCall(Request.Builder().url(url).build()).execute().close()
            // The request's own orderId is kept; lang is added.
            assertEquals("orderId=3&lang=en", query)
        } finally {
            server.stop(0)
        }
    }
}
