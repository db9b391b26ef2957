package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** The closed state of a session: once set, its operations fail or do nothing. */
class CloseableClosed {
    val closed = AtomicBoolean(false)

    /** A failure to hand back when the session is closed, else null. */
    fun failureIfClosed(): Result<Unit>? =
        if (closed.get()) Result.failure(IllegalStateException("session is closed")) else null
}
