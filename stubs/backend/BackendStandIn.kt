package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

/**
 * Stands in for the app's REST backend (the Retrofit services' base address, the
 * `backend_base_url` setting) on this machine. It answers the calls the start makes:
 * `GET metadata/{device_id}` (the device config, SupportApi.uploadDeviceMetadata) gets the config
 * for the device that asked, its minimum supported version being the version it sent, so no
 * forced update follows. That is the only call a new user's start makes (the splash then opens the
 * initial screen). Any other call is answered 404 and logged.
 */
class BackendStandIn(baseUrl: String) : AutoCloseable {
    private val base = URI(baseUrl)
    private val prefix = base.path.trimEnd('/')
    private val server = HttpServer.create(InetSocketAddress(base.host, base.port), 0).apply {
        createContext("/") { answer(it) }
        start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix(prefix).removePrefix("/").split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val (status, body) = when {
            exchange.requestMethod == "GET" && path.size == 2 && path[0] == "metadata" ->
                200 to """{"dataConfig":{"minSupportedAppVersion":"${query["app_version"].orEmpty()}"}}"""
            else -> 404 to """{"detail":"no such call: ${exchange.requestMethod} ${exchange.requestURI.path}"}"""
        }
        // A call the start makes and this stand-in does not answer shows in the run's output.
        if (status == 404) System.err.println("BackendStandIn: no answer to ${exchange.requestMethod} ${exchange.requestURI}")
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
