/*
 * Tests DailyWordEnricher with a StudentApi on a MockWebServer and a real ImagePreloader.
 * Enriching first asks the server for the word's audio, then preloads the word's GIF from the same
 * server. The server answers in enqueue order, so the audio response is queued before the GIF
 * body. When the audio call fails, enrich returns a word equal to the input.
 */
package com.rentavo.data.gateway

import com.rentavo.app.ImagePreloader
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.StudentApi
import unnamed.StudentDailyWord
import unnamed.StudentLabels

/** The daily word gets its spoken audio and its GIF preloaded; a failed audio call leaves it as it was. */
@RunWith(RobolectricTestRunner::class)
class DailyWordEnricherTest {
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(StudentApi::class.java)
    private val enricher = DailyWordEnricher(api, ImagePreloader(RuntimeEnvironment.getApplication()))
    /**
     * The gif URL points at this server, so the preload appears as the second request after the
     * audio call.
     */
    private val word = StudentDailyWord("w1", "brave", "mutig", "", "", "", server.url("/brave.gif").toString(),
        false, StudentLabels(), "", null, "2024-01-01")

    @After fun stop() = server.shutdown()

    // Coil hands its results back on the main thread: the main looper is run while the word is enriched.
    private fun enrich(): StudentDailyWord {
        // Enrich runs on an IO thread. This thread keeps advancing the main looper in 10 ms steps
        // until the job completes, and only then waits for the result.
        val job = GlobalScope.async(Dispatchers.IO) { enricher.enrich(word, "tok", "u1") }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        return runBlocking { job.await() }
    }

    @Test
    fun wordGetsItsAudioAndItsGifIsFetched() {
        server.enqueue(MockResponse().setBody("""{"audioBlob":"QUJD"}"""))
        server.enqueue(MockResponse().setBody("GIF89a"))
        // The audioBlob string is carried into audioBase64 exactly as received.
        assertEquals("QUJD", enrich().audioBase64)
        val audio = server.takeRequest()
        assertEquals("/students/u1/text_audio", audio.path)
        assertEquals("tok", audio.getHeader("x-token"))
        // The audio request goes to the user's text_audio path. The token travels in the x-token
        // header, and the word's text is posted as a JSON body.
        assertEquals("""{"text":"brave"}""", audio.body.readUtf8())
        assertEquals("/brave.gif", server.takeRequest().path)

        // Only a 500 is queued, so the audio call fails and the enriched word must equal the
        // original.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(word, enrich())
    }
}
