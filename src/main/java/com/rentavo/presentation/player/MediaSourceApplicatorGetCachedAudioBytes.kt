/*
 * Fetches audio bytes for a URL through the applicator's cached-resource service, turning any
 * failure into a log entry and a null result.
 */
package com.rentavo.presentation.player

import cache.AudioCacheType

import java.net.URL

import kotlinx.coroutines.CoroutineScope

import logging.Logger

import streams.StreamUtils

private suspend fun CoroutineScope.getCachedAudioBytes(applicator: MediaSourceApplicator, audioUrl: String): ByteArray? {
  val result = applicator.cachedResourceService.getOrCacheEither(
    AudioCacheType,
    audioUrl,
    { it },
    { bytesSoFar ->
      runCatching {
        // The URL is parsed inside runCatching, so a malformed address becomes a failed result
        // rather than a thrown exception.
        URL(audioUrl).openStream().use { inputStream ->
          StreamUtils.readBytes(inputStream)
        }
      }
    },
  )

  result.exceptionOrNull()?.let { e ->
    Logger.d(e, "Failed to get cached bytes for $audioUrl")
  }

  // On failure this is null after the log line above, so callers see no exception.
  return result.getOrNull()
}
