/*
 * Checks that AudioDownloadGatewayImpl returns a download's body as a successful byte Result and
 * turns an HTTP error into a failed Result. It uses a LocalBackend whose body and status the test
 * sets before each call.
 */
package com.rentavo.data.gateway

import com.rentavo.data.LocalBackend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatConfig

/** Lesson audio fetched as bytes. */
@RunWith(RobolectricTestRunner::class)
class AudioDownloadGatewayTest {
    private val backend = LocalBackend()
    private val gateway = AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig())

    @After fun stop() = backend.close()

    @Test
    fun bytesComeBackAndAFailedDownloadIsAFailureNotPartialBytes() = runBlocking {
        backend.body = "mp3-bytes"
        assertArrayEquals("mp3-bytes".toByteArray(), gateway.fetchAudioBytes("http://127.0.0.1:${backend.port}/a.mp3").getOrThrow())
        // The same URL now gets a 404 from the backend. The failure's message must name that
        // status exactly, and no partial bytes come back as a success.
        backend.status = 404
        val failure = gateway.fetchAudioBytes("http://127.0.0.1:${backend.port}/a.mp3").exceptionOrNull()
        assertTrue("$failure", failure?.message == "audio download failed: HTTP 404")
    }
}
