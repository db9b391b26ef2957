/*
 * WebSocket event that carries the close code and reason string.
 */
package unnamed

internal data class OnClosed(val code: Int, val reason: String) : WebSocketEvent()
