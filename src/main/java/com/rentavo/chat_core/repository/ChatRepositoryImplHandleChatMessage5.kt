/*
 * Logs a MissingPractice analytics event for a SpeakingEvent, wipes stored chat messages, then
 * signals chatUpdates.
 */
package com.rentavo.chat_core.repository

import an.ChatEvent
import an.SpeakingEvent
import java.util.concurrent.CancellationException
import tn.MissingPractice

class ChatRepositoryImplHandleChatMessage5(
    private val event: ChatEvent,
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke() {
        // Any failure here, including a bad cast, skips the later steps but still reaches the
        // emit.
        try {
            repository.analyticsTracker.trackEvent(
                MissingPractice(
                    (event as SpeakingEvent).id,
                ),
                null,
            )
            repository.chatMessageDao.clearAll()
        } catch (exception: CancellationException) {
            throw exception
        } catch (throwable: Throwable) {
            // ignore
        }
        repository.chatUpdates.emit(Unit)
    }
}
