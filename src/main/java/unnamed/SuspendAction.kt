package unnamed

/**
 * A hold taken on the server-VAD coordinator (a manual turn, a replay or a discard hold); [release]
 * gives it back.
 */
fun interface SuspendAction {
    suspend fun release()
}
