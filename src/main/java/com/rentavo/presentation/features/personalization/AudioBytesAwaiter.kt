package com.rentavo.presentation.features.personalization

import java.net.URI
import kotlin.time.Duration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.LogHolder

/** The audio downloads started for the conversation's messages, by URL, and the wait for one. */
class AudioBytesAwaiter(val pendingDownloads: MutableMap<String, Deferred<ByteArray?>> = mutableMapOf()) {

    suspend fun awaitAudioBytes(mediaUrl: String, timeoutMs: Duration): ByteArray? {
        val url = mediaUrl
        // Returns null at once when no download was registered for this URL, without waiting.
        val deferred: Deferred<ByteArray?> = pendingDownloads[url] ?: return null
        val result = withTimeoutOrNull(timeoutMs) { deferred.await() }
        // A null result from a completed download means the download itself produced null, so the
        // warning is logged only when the wait ran out.
        if (result == null && !deferred.isCompleted) {
            // A malformed URL gives a null host instead of throwing.
            val host = try {
                URI(url).host
            } catch (_: Throwable) {
                null
            }
            LogHolder.logger.warn(
                "Audio download not ready after the wait; streaming from host=$host"
            )
        }
        // The entry stays in pendingDownloads.
        return result
    }
}
