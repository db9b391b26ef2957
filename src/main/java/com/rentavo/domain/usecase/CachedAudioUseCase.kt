/*
 * Returns an audio clip's bytes, keyed by its URL, through a shared concurrent cache, with the
 * gateway download passed in as the fetch lambda. getOrFetch gets two predicates and a one-hour
 * lifetime. A failed result or an empty clip is logged as a warning naming only the URL's host,
 * and either case returns null.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import java.net.URI
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.LoggerImpl

internal class CachedAudioUseCase(
    private val cache: ConcurrentCacheImpl,
    private val audioGateway: AudioDownloadGatewayImpl,
    private val logger: LoggerImpl,
) {

    companion object {
        /**
         * Lifetime handed to the cache for each stored clip: one hour.
         */
        private val cacheTtl = 1.toDuration(DurationUnit.HOURS)
    }

    private fun extractHost(url: String): String? = url.getHost()

    /**
     * Gives null both when the key won't parse as a URI and when it parses without a host, so the
     * log then reads host=null.
     */
    private fun String.getHost(): String? = try {
        URI(this).host
    } catch (exception: Throwable) {
        null
    }

    suspend fun getCachedAudio(key: String): ByteArray? {
        val result = cache.getOrFetch(
            key,
            // A cached clip is served while its hour lasts; an empty download is not stored.
            { _: ByteArray -> true },
            { bytes: ByteArray -> bytes.isNotEmpty() },
            cacheTtl,
        ) { audioGateway.fetchAudioBytes(key) }
        result.onFailure { error ->
            logger.logWarning(
                "Cached audio unavailable for host=${extractHost(key)}; streaming instead",
                error
            )
        }

        result.onSuccess { bytes ->
            if (bytes.isEmpty()) {
                logger.logWarning("Cached audio empty for host=${extractHost(key)}; streaming instead")
            }
        }

        // Empty bytes become null, so a caller sees the same null for a failed fetch and for an
        // empty clip.
        return result.getOrNull()?.takeIf { bytes ->
            bytes.isNotEmpty()
        }
    }

}
