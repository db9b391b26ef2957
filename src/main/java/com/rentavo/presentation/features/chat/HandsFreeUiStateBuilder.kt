package com.rentavo.presentation.features.chat

/**
 * Builds the hands-free UI state from the combined connection mode, mic, tts and avatar inputs.
 *
 * When hands-free is unavailable the effective mode collapses to [IdleOverlayState] and mic/tts
 * are forced off.
 */
internal fun buildHandsFreeUiState(
    connection: ConnectionState,
    micOn: Boolean,
    ttsOn: Boolean,
    avatar: AvatarStateUi,
    handsFreeAvailable: Boolean,
    isScenario: Boolean,
): HandsFreeStateUi {
    // The toggle only appears during the avatar video call or a scenario.
    val videoSurface = avatar.isVideoCallActive || isScenario
    // Any mode other than disconnected or connected hides the toggle.
    val inBridge = handsFreeAvailable && videoSurface &&
        (connection is DisconnectedState || connection is ConnectedState)
    val effective: ConnectionState = if (handsFreeAvailable) connection else IdleOverlayState
    // When hands-free is unavailable, mic and tts report off whatever the inputs say.
    val effectiveMic = if (handsFreeAvailable) micOn else false
    val effectiveTts = if (handsFreeAvailable) ttsOn else false
    // Connecting only while the toggle is shown and the mode is connected.
    val handsFreeConnecting: Boolean = when {
        !inBridge -> false
        // A disconnected mode with the toggle shown keeps tts hidden.
        connection is ConnectedState -> true
        else -> false
    }

    // Example: available, connected, no video call and no scenario gives showToggle false and
    // isSettled false.
    val computed = HandsFreeStateUi(
        mode = effective,
        isMicOn = effectiveMic,
        isTtsOn = effectiveTts,
        showToggle = inBridge,
        ttsVisible = handsFreeConnecting,
        // Not settled while hands-free is available and connected but the toggle is hidden.
        isSettled = !handsFreeAvailable || connection !is ConnectedState || inBridge,
        isAvatarInitialized = avatar.isInitialized,
    )
    return computed
}
