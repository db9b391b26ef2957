package unnamed

/**
 * The hands-free mode as the chat shows it: unavailable (the idle overlay), or on or off, each
 * telling whether the user is a tester.
 */
sealed interface HandsFreeState

data class ConnectedState(val isTester: Boolean) : HandsFreeState

data class DisconnectedState(val isTester: Boolean) : HandsFreeState

data object IdleOverlayState : HandsFreeState
