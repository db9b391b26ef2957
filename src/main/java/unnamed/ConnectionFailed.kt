/*
 * Connection state carrying the throwable that caused the failed connection.
 */
package unnamed

data class ConnectionFailed(
    override val cause: Throwable
) : ConnectionState
