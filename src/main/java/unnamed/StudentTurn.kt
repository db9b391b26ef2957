package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * One spoken turn of the student: the microphone opens on [start] and the recording is sent on
 * [stop] or dropped on [cancel].
 */
interface StudentTurn {
    /** True while the student's turn is open. */
    val isActive: StateFlow<Boolean>

    /** True while the turn waits for the microphone or the server. */
    val isAwaiting: StateFlow<Boolean>

    suspend fun start(useContinuous: Boolean, onThresholdCrossed: () -> Unit): Result<Unit>

    suspend fun stop(): Result<Unit>

    suspend fun cancel(): Result<Unit>

    /**
     * Suspends until the turn is closed and no longer waits. In a video call the microphone stays
     * open ([micKeptOpen]), so only the wait for the microphone or the server is awaited.
     */
    suspend fun awaitIdle(micKeptOpen: Boolean) {
        if (!micKeptOpen) isActive.first { !it }
        isAwaiting.first { !it }
    }
}
