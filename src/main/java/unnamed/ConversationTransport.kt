package unnamed

import com.rentavo.chat.transport.api.ServerTurnState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The live conversation transport as the chat screen's server-VAD coordinator drives it: the
 * server's VAD switch, the mic capture, the close of the current turn and the session's turn state.
 */
interface ConversationTransport {
    /** Sends `vad_on`/`vad_off`; a failure leaves the server's VAD as it was. */
    suspend fun setServerVad(enabled: Boolean): Result<Unit>

    /** Opens or closes the local mic capture. */
    suspend fun setCaptureEnabled(enabled: Boolean)

    /** Closes the student's turn in progress, so the server drops what it collected. */
    suspend fun sendClose()

    /** The current session, or null while none is connected. */
    fun currentSession(): Any?

    /** The server's turn state of the current session. */
    val serverTurnState: StateFlow<ServerTurnState>

    /** Emits when the backend reports that server VAD is not available. */
    val backendVadUnavailable: Flow<Unit>

    /** True while the tutor's remote playout is muted (a replay plays locally over it). */
    val isPlayoutMuted: StateFlow<Boolean>

    /** Mutes or unmutes the tutor's remote playout. */
    suspend fun setRemotePlayoutMuted(muted: Boolean)

    /** Asks the server to stop the tutor's playout. */
    suspend fun stopPlayout()

    /** The tutor's playout was stopped here: clears the playout flag without waiting for the room. */
    fun markPlayoutStopped()
}
