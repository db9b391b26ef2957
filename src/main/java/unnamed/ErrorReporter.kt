package unnamed

import android.util.Log

/**
 * Reports states the code does not expect, without stopping the caller.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    /** Logs an unexpected state with the caller's stack trace. */
    @JvmStatic
    fun report() {
        Log.e(TAG, "unexpected state", IllegalStateException("unexpected state"))
    }

    /** A view a binding needs is missing from its layout: fails as generated view bindings do. */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    /** A `when` over every case met none of them (a null): fails as Kotlin's exhaustive `when` does. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
