package com.rentavo.presentation.features.personalization

import java.net.URI
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.LogHolder
import unnamed.StringUtils3

class AudioBytesAwaiter(val viewModel: PersonalizationViewModel) {

    suspend fun awaitAudioBytes(url: String, timeoutMs: Long): ByteArray? {
        val deferred: Deferred<ByteArray> = viewModel.cache[url] ?: return null
        val result = withTimeoutOrNull(timeoutMs) { deferred.await() }
        // Null here means the wait timed out; the completion check skips logging if the download
        // finished at the deadline.
        if (result == null && !deferred.isCompleted) {
            val host = try {
                // Only the host is logged; a bad URL logs null.
                URI(url).host
            } catch (_: Throwable) {
                null
            }
            LogHolder.logger.a(
                StringUtils3.n(
                    "Audio download not ready after the wait; streaming from host=",
                    host
                )
            )
        }
        return result
    }
}
