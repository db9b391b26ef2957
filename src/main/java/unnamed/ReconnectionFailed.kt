/*
 * Connection error that carries the throwable given as its cause.
 */
package unnamed

internal data class ReconnectionFailed(override val cause: Throwable) : ConnectionError
