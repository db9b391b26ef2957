package unnamed

/**
 * Handle identifying one mounted avatar session. Wraps the underlying
 * [MediaPlayerController] together with its renderer.
 */
data class AvatarHandle(val session: MediaPlayerController, val renderer: AvatarState)
