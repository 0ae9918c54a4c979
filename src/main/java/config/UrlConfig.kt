package config

/** Web pages the app opens. */
object UrlConfig {

    /** The full-screen control page; the caller adds orderId, productId and token. */
    val endpoint = Endpoint("https://h5.devicecloud.example/control/index.html")

    class Endpoint(private val url: String) {
        fun url(): String = url
    }
}
