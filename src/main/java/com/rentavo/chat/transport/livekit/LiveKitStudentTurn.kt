package com.rentavo.chat.transport.livekit

import com.rentavo.chat.core.repository.ChatRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppLogger
import unnamed.StudentTurn
import unnamed.TransportSession

/**
 * [StudentTurn] over the LiveKit voice transport.
 *
 * A generation counter lets a stop or cancel supersede a start that is
 * still opening the mic: the start only reports the mic open if no other
 * call bumped the counter in the meantime, and closes the mic otherwise.
 */
class LiveKitStudentTurn(
    private val session: TransportSession,
    private val repository: ChatRepository,
) : StudentTurn {

    private val _micOpen = MutableStateFlow(false)
    override val micOpen: StateFlow<Boolean> = _micOpen.asStateFlow()

    /**
     * Any session that is not a LivekitSession fails here, at construction.
     */
    override val events = (session as LivekitSession).sessionState

    /** Bumped by every start, stop and cancel. */
    private val turnGeneration = AtomicInteger()

    override suspend fun start(flag: Boolean, callback: () -> Unit): Result<Unit> = try {
        val generation = turnGeneration.incrementAndGet()
        (session as LivekitSession).stopPlayout()
        // A stop, cancel or newer start during stopPlayout supersedes this start before the mic
        // opens.
        if (turnGeneration.get() != generation) {
            AppLogger.info("livekit-transport: start superseded before the mic opened")
            throw LiveKitRoomStateException("student turn start superseded before the mic opened")
        }
        (session as LivekitSession).openMic().getOrThrow()
        // Checked again: a stop or cancel may have run during openMic, and then the mic is closed
        // so it does not stay open while micOpen reads false.
        if (turnGeneration.get() == generation) {
            _micOpen.value = true
            Result.success(Unit)
        } else {
            AppLogger.info("livekit-transport: start superseded by stop/cancel; closing the mic")
            (session as LivekitSession).cancelTurn()
            throw LiveKitRoomStateException("student turn start superseded by stop or cancel")
        }
    } catch (e: Throwable) {
        // Rethrows when this coroutine is cancelled instead of returning a failed Result.
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    override suspend fun stop(): Result<Unit> {
        val result: Result<Unit> = try {
            // Bumped first so a start still opening the mic sees it was superseded and closes it.
            turnGeneration.incrementAndGet()
            val index = repository.findProvisionalStudentMessageIndex() ?: run {
                // Without a message index the turn cannot be ended: discard it
                // (mic muted), then fail.
                (session as LivekitSession).cancelTurn()
                error("student turn stop: no message index; turn discarded, mic muted")
            }
            (session as LivekitSession).stopTurn(index).onFailure {
                (session as LivekitSession).cancelTurn()
                throw it
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Reached on success and failure alike, but not when this coroutine is cancelled.
        _micOpen.value = false
        return result
    }

    override suspend fun cancel(): Result<Unit> {
        val result: Result<Unit> = try {
            turnGeneration.incrementAndGet()
            (session as LivekitSession).cancelTurn()
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        _micOpen.value = false
        return result
    }
}
