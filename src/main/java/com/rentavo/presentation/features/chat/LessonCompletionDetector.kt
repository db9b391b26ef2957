/*
 * Turns a lesson session's state into completion signals. observeFinalMessage picks final messages
 * out of the responses, marks each as received in completionState and runs the callback, then
 * waits for the final audio to start within a timeout. If it starts, completion is set once
 * playback stops; if not, completion is forced at once. Either path sets isLessonCompleted, which
 * observeCompletion reports as Unit.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import unnamed.ChatMessage
import unnamed.FinalMessageCallback
import unnamed.LessonSession
import unnamed.Logger
import unnamed.RentavoResponse
import unnamed.finalMessage

class LessonCompletionDetector {

    /**
     * Emits Unit for every completionState value whose isLessonCompleted is true, so it reacts to
     * the updates made by both completion paths below.
     */
    fun observeCompletion(session: LessonSession): Flow<Unit> =
        session.completionState
            .filter { it.isLessonCompleted }
            .map { Unit }
            .onEach { Logger.debug("lesson completed") }

    fun observeFinalMessage(
        responses: Flow<RentavoResponse>,
        session: LessonSession,
        finalAudioTimeoutMillis: Long,
        onFinalMessageReceived: FinalMessageCallback
    ): Flow<Any> =
        responses
            .mapNotNull { it.finalMessage }
            .onEach {
                Logger.debug("final message received")
                // update reapplies the copy if another writer changed the state meanwhile, so
                // fields set elsewhere are kept.
                session.completionState.update { current -> current.copy(isFinalMessageReceived = true) }
            }
            .whenFinalMessageReceived(session, finalAudioTimeoutMillis, onFinalMessageReceived)

    /**
     * The callback runs before the wait starts, and flatMapLatest cancels a pending wait when a
     * newer final message arrives. With a 3000 ms timeout, audio starting at 1200 ms yields true
     * and the stop is awaited; no audio by 3000 ms yields false.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun Flow<ChatMessage>.whenFinalMessageReceived(
        session: LessonSession,
        finalAudioTimeoutMillis: Long,
        onFinalMessageReceived: FinalMessageCallback
    ): Flow<Any> =
        onEach { onFinalMessageReceived.invoke() }
            .flatMapLatest { awaitFinalAudioOrTimeout(session, finalAudioTimeoutMillis) }
            .flatMapLatest { didStartPlaying ->
                if (didStartPlaying) {
                    observeFinalMessageStopsPlaying(session)
                } else {
                    // The audio never started, so the lesson is completed without waiting for it
                    flowOf(Unit).onEach {
                        Logger.warn("final message audio never arrived within ${finalAudioTimeoutMillis}ms, forcing lesson completion")
                        // Sets the same flag that the stop observer would have set.
                        session.completionState.update { current -> current.copy(isLessonCompleted = true) }
                    }
                }
            }

    // Emits true once the final message audio starts playing, or false if it does not start within the timeout
    private fun awaitFinalAudioOrTimeout(session: LessonSession, timeoutMillis: Long): Flow<Boolean> =
        merge(
            observeFinalMessageStartsPlaying(session).map { true },
            flow {
                // Races the start observer; take(1) keeps whichever emits first and cancels the
                // other, so false never follows true.
                delay(timeoutMillis)
                emit(false)
            }
        ).take(1)

    /**
     * Only playing values pass, and take(1) ends the flow after the first one.
     */
    private fun observeFinalMessageStartsPlaying(session: LessonSession): Flow<Boolean> =
        session.isAudioPlaying
            .filter { isPlaying -> isPlaying }
            .take(1)
            .onEach { Logger.debug("final message starts playing") }

    private fun observeFinalMessageStopsPlaying(session: LessonSession): Flow<Boolean> =
        session.isAudioPlaying
            .filter { isPlaying -> !isPlaying }
            .take(1)
            .onEach {
                Logger.debug("final message stops playing")
                // Completion is set only after playback ends, so the final audio is not cut off.
                session.completionState.update { current -> current.copy(isLessonCompleted = true) }
            }
}
