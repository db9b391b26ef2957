/*
 * True only for a video call not yet ready, with speech enabled.
 */
package com.rentavo.presentation.features.chat

internal fun displayedVideoCallMicOn(
    isVideoCall: Boolean,
    isChatReady: Boolean,
    speechEnabled: Boolean,
): Boolean =
    isVideoCall && !isChatReady && speechEnabled
