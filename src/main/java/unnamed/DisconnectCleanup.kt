package unnamed

import com.rentavo.chat.transport.api.ServerVadSessionEndedException
import com.rentavo.chat.transport.livekit.ManualTurnController
import com.rentavo.chat.transport.livekit.PendingUpload

/**
 * What a disconnect leaves to do once the transport's lock is released: release the open turn's
 * recording, then fail the queued VAD switches.
 */
internal class DisconnectCleanup(
    private val staleTurn: PendingTurnRelease?,
    private val staleActions: QueuedActionsRelease?,
) : () -> Unit {
    override fun invoke() {
        staleTurn?.invoke()
        staleActions?.invoke()
    }
}

/** Drops the recording of the turn that was open at disconnect. */
internal class PendingTurnRelease(
    private val upload: PendingUpload?,
    private val turns: ManualTurnController,
) : () -> Unit {
    override fun invoke() {
        if (upload != null) turns.discard(upload)
    }
}

/** Fails the VAD switches still waiting for their acknowledgement when the session ended. */
class QueuedActionsRelease(
    private val requests: List<PendingVadRequest>,
) : () -> Unit {
    override fun invoke() {
        for (request in requests) {
            request.result.complete(Result.failure(ServerVadSessionEndedException("session ended before the VAD switch was acknowledged")))
        }
    }
}
