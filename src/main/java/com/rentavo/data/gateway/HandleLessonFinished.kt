/*
 * Records a lesson's end by tracking a finished event and then saving the finish in the chat data
 * source. If tracking throws, the save is skipped, and any failure is swallowed except
 * cancellation.
 */
package com.rentavo.data.gateway

import chatmodel.LessonFinishedMessage
import analyticsevents.ChatFinishedEvent
import java.util.concurrent.CancellationException

internal suspend fun handleLessonFinished(
    repository: ChatRepositoryImpl,
    event: LessonFinishedMessage,
) {
    try {
        repository.analytics.track(ChatFinishedEvent(lessonId = event.lessonId))
        repository.chatDataSource.saveFinish()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates; the catch-all below
        // would otherwise absorb it.
        throw e
    } catch (e: Throwable) {
        /*do nothing*/
    }
}
