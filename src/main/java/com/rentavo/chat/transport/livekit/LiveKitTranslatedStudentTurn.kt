package com.rentavo.chat.transport.livekit

import com.rentavo.chat.core.repository.ChatRepositoryImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AudioPath
import unnamed.AudioRecord
import unnamed.PendingBubble
import unnamed.ChatController

/**
 * Translated student turn over the LiveKit voice transport: [start] opens
 * the turn, [submit] sends the typed text, [finish] ends the turn and
 * [cancel] discards it.
 */
class LiveKitTranslatedStudentTurn(
    private val session: ChatController,
    private val repository: ChatRepositoryImpl,
) {
    /**
     * The turn id passed to a successful [start]; cleared by [finish] and
     * [cancel].
     */
    @Volatile
    private var activeTurnId: String? = null

    suspend fun start(index: Int, turnId: String): Result<Unit> = try {
        (session as LiveKitConversationTransport).startTranslatedTurn(index, turnId).getOrThrow()
        // Set only after the session accepts the turn, so a failed start leaves finish failing
        // with "no turn started".
        activeTurnId = turnId
        Result.success(Unit)
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    suspend fun submit(index: Int, text: String): Result<Unit> = try {
        (session as LiveKitConversationTransport).submitTranslatedTurn(index, text).getOrThrow()
        Result.success(Unit)
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    /** Ends the started turn and returns its message index and turn id. */
    suspend fun finish(): Result<PendingBubble> = try {
        // Checked first, so finish without a started turn fails before touching the repository or
        // session.
        val turnId = checkNotNull(activeTurnId) { "translated turn finish: no turn started" }
        val index = repository.getMyMessageIndex()
            ?: run {
                // Without a message index the turn cannot be ended: discard it
                // (mic muted), then fail.
                (session as LiveKitConversationTransport).cancelTranslatedTurn()
                activeTurnId = null
                error("translated turn finish: no message index; turn discarded, mic muted")
            }
        (session as LiveKitConversationTransport).finishTranslatedTurn().getOrThrow()
        // Not reached when finishTranslatedTurn fails, so the turn id then stays set.
        activeTurnId = null
        // The turn id also serves as the audio path of the pending bubble.
        Result.success(PendingBubble(index, AudioRecord(AudioPath(turnId))))
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    suspend fun cancel(): Result<Unit> {
        val result: Result<Unit> = try {
            (session as LiveKitConversationTransport).cancelTranslatedTurn()
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Cleared even when cancelTranslatedTurn fails; not reached if this coroutine is
        // cancelled.
        activeTurnId = null
        return result
    }
}
