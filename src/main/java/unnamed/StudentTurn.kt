package unnamed

import kotlinx.coroutines.flow.StateFlow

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
}
