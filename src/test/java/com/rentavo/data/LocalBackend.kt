package com.rentavo.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A local HTTP server for the Retrofit services: records each request, answers [status] and [body]. */
class LocalBackend : AutoCloseable {
    // Written on the server's thread while a test reads it: a copy-on-write list never throws on a read mid-write.
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    // Set by a test while the server's thread reads them.
    @Volatile var status = 200
    @Volatile var body = "{}"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val sent = ex.requestBody.readBytes().decodeToString()
            requests += "${ex.requestMethod} ${ex.requestURI} token=${ex.requestHeaders.getFirst("x-token")} $sent"
            val bytes = body.encodeToByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val port: Int get() = server.address.port

    fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(type)

    override fun close() = server.stop(0)
}
