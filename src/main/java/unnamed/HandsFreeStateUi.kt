package unnamed

/** Модель UI состояния hands-free */
data class HandsFreeStateUi(
    val mode: HandsFreeState = DisconnectedState(false),
    val showTryHandsFree: Boolean = false,
    val show32BitWarning: Boolean = false,
    val showToggle: Boolean = false,
    val isToggleOnOff: Boolean = false,
    val isSettled: Boolean = false,
    val isAvatarInitialized: Boolean = false,
    /** Server VAD is listening for the student's speech (off once the backend has no VAD). */
    val isVadListening: Boolean = false,
)
