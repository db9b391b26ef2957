package com.rentavo.chat.core.repository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ChatScope
import unnamed.LessonOperation
import unnamed.Logger

/**
 * Runs lesson-scoped operations one at a time, each bound to the lesson id that was
 * current in [state] when it was enqueued.
 */
internal class LessonOperationQueue(
    scope: ChatScope,
    private val state: StateFlow<String?>,
) {
    /**
     * Unbounded, so trySend below never drops an op for lack of room.
     */
    private val channel = Channel<LessonOperation>(Channel.UNLIMITED)

    init {
        scope.launch {
            // Ops run one after another, in the order they were enqueued.
            for (op in channel) {
                try {
                    op.block()
                } catch (error: Throwable) {
                    // A failed op is only logged, unless the queue itself was cancelled.
                    coroutineContext.ensureActive()
                    Logger.error(error, "Lesson op '${op.name}' failed")
                }
            }
        }
    }

    fun enqueueForCurrentLesson(
        name: String,
        block: suspend (lessonId: String) -> Unit,
    ) {
        // The id is fixed here, not when the op runs; with no current lesson the op is dropped.
        val currentId = state.value ?: return
        channel.trySend(
            LessonOperation(name = name) { block(currentId) },
        )
    }
}
