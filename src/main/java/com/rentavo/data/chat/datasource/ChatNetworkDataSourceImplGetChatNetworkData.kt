/*
 * Loads a lesson's chat messages from the feedback API and maps them into a ChatResult that keeps
 * the response count.
 */
package com.rentavo.data.chat.datasource

import chatresult.ChatResult
import com.rentavo.data.chat.mapper.ChatMapper
import com.rentavo.data.gateway.ApiGateway
import com.rentavo.domain.exceptions.ChatException
import logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ChatNetworkDataSourceImpl.getChatNetworkDataFromApi(lessonId: String): ChatResult {
    val context = (this.apiClient as ApiGateway).getApiContext()
    return try {
        val messages = feedbackApi.getChatMessages(context.token, context.userId, lessonId).let {
            ChatResult(it.count, ChatMapper.toMessages(it))
        }
        messages
    } catch (e: Throwable) {
        // Cancellation is rethrown before logging, so a cancelled coroutine is never reported as a
        // chat failure.
        if (e is CancellationException) throw e
        AppLogger.error(e)
        // A missing lesson gives an empty result with count 0. Any other failure is logged and
        // rethrown as GetMessagesException with the original message.
        if (e is ChatException.LessonNotFoundException) {
            ChatResult(0, emptyList())
        } else {
            throw ChatException.GetMessagesException("Chat Get Messages Exception - ${e.message}")
        }
    }
}
