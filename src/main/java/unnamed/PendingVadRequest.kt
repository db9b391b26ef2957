package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * A server-VAD switch waiting for the server's ack; [result] completes when the ack is applied.
 */
class PendingVadRequest(val enabled: Boolean) {
    val result: CompletableDeferred<Result<Unit>> = CompletableDeferred()
}
