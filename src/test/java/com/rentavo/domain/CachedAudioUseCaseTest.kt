/*
 * Checks CachedAudioUseCase with a real ConcurrentCacheImpl and an OkHttp download gateway against
 * a LocalBackend. A clip that downloads is cached by URL; an empty or failed download returns
 * null.
 */
package com.rentavo.domain

import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.domain.usecase.CachedAudioUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatConfig
import unnamed.LoggerImpl
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class CachedAudioUseCaseTest {
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    /**
     * The TimeProvider overrides nothing, so the cache uses its default clock.
     */
    private val audio = CachedAudioUseCase(
        ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig()),
        LoggerImpl(),
    )

    @After fun stop() {
        backend.close()
        scope.cancel()
    }

    @Test
    fun aClipIsDownloadedOnceAndEmptyOrFailedDownloadsMeanStreaming() = runBlocking {
        val url = "http://127.0.0.1:${backend.port}/"
        backend.body = "mp3"
        assertArrayEquals("mp3".toByteArray(), audio.getCachedAudio(url + "a.mp3"))
        assertArrayEquals("mp3".toByteArray(), audio.getCachedAudio(url + "a.mp3"))
        // One recorded request shows the second read came from the cache.
        assertEquals(1, backend.requests.size)
        // An empty clip is not kept, so it is asked for again.
        backend.body = ""
        assertNull(audio.getCachedAudio(url + "b.mp3"))
        assertNull(audio.getCachedAudio(url + "b.mp3"))
        // Both b.mp3 reads reached the backend: one request for a.mp3 plus two for b.mp3 make
        // three.
        assertEquals(3, backend.requests.size)
        // A 404 also gives null instead of an error.
        backend.status = 404
        assertNull(audio.getCachedAudio(url + "c.mp3"))
    }
}
