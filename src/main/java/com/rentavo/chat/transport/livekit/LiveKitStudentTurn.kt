package com.rentavo.chat.transport.livekit

import com.rentavo.chat.core.repository.ChatRepositoryImpl
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppLogger
import unnamed.StudentTurn
import unnamed.ChatController

/**
 * [StudentTurn] over the LiveKit voice transport.
 *
 * A generation counter lets a stop or cancel supersede a start that is
 * still opening the mic: the start only reports the mic open if no other
 * call bumped the counter in the meantime, and closes the mic otherwise.
 */
class LiveKitStudentTurn(
    private val session: ChatController,
    private val repository: ChatRepositoryImpl,
) : StudentTurn {

    private val _micOpen = MutableStateFlow(false)
    override val isActive: StateFlow<Boolean> = _micOpen.asStateFlow()

    /**
     * Any session that is not a LiveKitConversationTransport fails here, at construction.
     */
    private val transport = session as LiveKitConversationTransport

    /** True while a start waits for the mic or a stop for the server to take the turn. */
    private val _awaiting = MutableStateFlow(false)
    override val isAwaiting: StateFlow<Boolean> = _awaiting.asStateFlow()

    /** Bumped by every start, stop and cancel. */
    private val turnGeneration = AtomicInteger()

    override suspend fun start(flag: Boolean, callback: () -> Unit): Result<Unit> = try {
        _awaiting.value = true
        val generation = turnGeneration.incrementAndGet()
        transport.stopPlayout()
        // A stop, cancel or newer start during stopPlayout supersedes this start before the mic
        // opens.
        if (turnGeneration.get() != generation) {
            AppLogger.info("livekit-transport: start superseded before the mic opened")
            throw LiveKitRoomStateException("student turn start superseded before the mic opened")
        }
        transport.startTurn().getOrThrow()
        // Checked again: a stop or cancel may have run during openMic, and then the mic is closed
        // so it does not stay open while micOpen reads false.
        if (turnGeneration.get() == generation) {
            _micOpen.value = true
            Result.success(Unit)
        } else {
            AppLogger.info("livekit-transport: start superseded by stop/cancel; closing the mic")
            transport.cancelTurn()
            throw LiveKitRoomStateException("student turn start superseded by stop or cancel")
        }
    } catch (e: Throwable) {
        // Rethrows when this coroutine is cancelled instead of returning a failed Result.
        coroutineContext.ensureActive()
        Result.failure(e)
    }.also { _awaiting.value = false }

    override suspend fun stop(): Result<Unit> {
        _awaiting.value = true
        val result: Result<Unit> = try {
            // Bumped first so a start still opening the mic sees it was superseded and closes it.
            turnGeneration.incrementAndGet()
            val index = repository.getMyMessageIndex() ?: run {
                // Without a message index the turn cannot be ended: discard it
                // (mic muted), then fail.
                transport.cancelTurn()
                error("student turn stop: no message index; turn discarded, mic muted")
            }
            transport.stopTurn(index).onFailure {
                transport.cancelTurn()
                throw it
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Reached on success and failure alike, but not when this coroutine is cancelled.
        _micOpen.value = false
        _awaiting.value = false
        return result
    }

    override suspend fun cancel(): Result<Unit> {
        val result: Result<Unit> = try {
            turnGeneration.incrementAndGet()
            transport.cancelTurn()
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        _micOpen.value = false
        return result
    }
}
