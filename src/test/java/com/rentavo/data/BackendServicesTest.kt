package com.rentavo.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.DeviceInfoDto
import unnamed.SupportApi
import unnamed.SupportMessageRequestDto

/** The Retrofit services against a local server that records each request and answers JSON. */
class BackendServicesTest {
    private val requests = mutableListOf<String>()
    private var answer = "{}"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            requests += "${ex.requestMethod} ${ex.requestURI} token=${ex.requestHeaders.getFirst("x-token")} $body"
            val bytes = answer.encodeToByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(SupportApi::class.java)

    @After fun stop() = server.stop(0)

    @Test
    fun supportMessageIsPostedWithTokenAndBody() = runBlocking {
        val device = DeviceInfoDto("14", "android", "dev-1", "100", "200", "Pixel")
        api.sendSupportMessage("tok", "u1", SupportMessageRequestDto("s@x", device, "l@x", "hi", "subj", "Ann", "u1", ""))
        val request = requests.single()
        assertTrue(request, request.startsWith("POST /students/u1/support_message token=tok "))
        assertTrue(request, request.contains("\"appVersion\":\"2.24.2\"") && request.contains("\"message\":\"hi\""))
    }

    @Test
    fun answersDecodeThroughTheJavaSerializers() = runBlocking {
        answer = """{"user_is_active":false}"""
        assertFalse(api.postSessionFocus("tok", "u1", "2024-01-01T10:00", "UTC", "d1", "home").isUserActive)
        assertEquals("PUT /students/u1/session_focus?local_datetime=2024-01-01T10%3A00&timezone=UTC&device_id=d1&context=home token=tok ", requests.single())

        // Missing session-replay flags stay false; the flags given are kept.
        answer = """{"dataConfig":{"sessionReplayConfig":{"recordAll":true}}}"""
        val replay = api.uploadDeviceMetadata("d1", "android", "14", "2.24.2", "Pixel", "8", "4", "UTC", "soc", "sku")
            .dataConfig.sessionReplayConfig!!
        assertTrue(replay.recordAll)
        assertFalse(replay.isEnabled || replay.recordOnboarding)
    }
}
