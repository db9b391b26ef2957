/*
 * Fetches the audio URL for one lesson message from the network, checks that parseAudioUrl accepts
 * it, and only then writes it to the local database as the message's audio path. A network failure
 * is passed straight through, and an unplayable URL is logged and returned as an
 * IllegalStateException failure, so in both cases nothing is written.
 */
package com.rentavo.chat.core.repository

import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.model.Speaker
import unnamed.LogHolder
import unnamed.parseAudioUrl

class MessageAudioRepository(
    val networkSource: ChatNetworkDataSource,
    val database: ChatLocalDataSource,
) {
    suspend fun updateMessageAudioLocation(
        lessonId: String,
        messageId: Int,
        speaker: Speaker,
    ): Result<String> {
        // Persist the audio URL returned by REST for this message.
        // URLs that can't be played are rejected and not stored.
        val getUrlResult = networkSource.getAudioUrl(lessonId, messageId, speaker)
        // The network failure is returned as is, without logging, before the database is touched.
        getUrlResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }
        // This cannot throw, because the failure case has already returned.
        val directUrl = getUrlResult.getOrThrow()
        if (directUrl.parseAudioUrl() == null) {
            LogHolder.logger.warn("Non-playable audio URL from REST for msgId=%d; not persisting", messageId)
            return Result.failure(IllegalStateException("Non-playable audio URL for msgId=$messageId"))
        }
        // Exceptions from this write are not caught, so they reach the caller instead of becoming
        // a Result.failure.
        database.updateMessageAudioPath(lessonId, messageId, directUrl)
        return Result.success(directUrl)
    }
}
