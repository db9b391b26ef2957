/*
 * Tests Retrofit's SupportApi service against LocalBackend, which logs each request as one line of
 * method, URI, x-token header and body, and answers with whatever JSON the test sets. requests and
 * answer are thin views onto the backend's fields. Each test reads requests.single() to show that
 * exactly one call was made.
 */
package com.rentavo.data

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DeviceInfoDto
import unnamed.SupportApi
import unnamed.SupportMessageRequestDto

/** The Retrofit services against a local server that records each request and answers JSON. */
@RunWith(RobolectricTestRunner::class)
class BackendServicesTest {
    private val backend = LocalBackend()
    private val requests get() = backend.requests
    /**
     * Reads and writes backend.body, so setting it before a call changes the JSON that call gets
     * back.
     */
    private var answer: String
        get() = backend.body
        set(value) { backend.body = value }
    private val api = backend.service(SupportApi::class.java)

    @After fun stop() = backend.close()

    @Test
    fun supportMessageIsPostedWithTokenAndBody() = runBlocking {
        val device = DeviceInfoDto("14", "android", "dev-1", "100", "200", "Pixel")
        api.sendSupportMessage("tok", "u1", SupportMessageRequestDto("s@x", device, "l@x", "hi", "subj", "Ann", "u1", ""))
        val request = requests.single()
        // The logged line puts a space between the token and the body, so the prefix ends with
        // that space.
        assertTrue(request, request.startsWith("POST /students/u1/support_message token=tok "))
        // 2.24.2 is not among the values passed here, so it is added while the request body is
        // built or encoded.
        assertTrue(request, request.contains("\"app_version\":\"2.24.2\"") && request.contains("\"message\":\"hi\""))
    }

    @Test
    fun answersDecodeThroughTheJavaSerializers() = runBlocking {
        answer = """{"user_is_active":false}"""
        assertFalse(api.postSessionFocus("tok", "u1", "2024-01-01T10:00", "UTC", "d1", "home").isUserActive)
        // The arguments become URL-encoded query parameters on a PUT, so the colon shows as %3A,
        // and nothing follows token=tok because the body is empty.
        assertEquals("PUT /students/u1/session_focus?local_datetime=2024-01-01T10%3A00&timezone=UTC&device_id=d1&context=home token=tok ", requests.single())

        // Missing session-replay flags stay false; the flags given are kept.
        answer = """{"dataConfig":{"sessionReplayConfig":{"recordAll":true}}}"""
        val replay = api.uploadDeviceMetadata("d1", "android", "14", "2.24.2", "Pixel", "8", "4", "UTC", "soc", "sku")
            .dataConfig.sessionReplayConfig!!
        assertTrue(replay.recordAll)
        assertFalse(replay.isEnabled || replay.recordOnboarding)
    }
}
