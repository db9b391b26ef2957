package com.rentavo.presentation.features.chat

/**
 * Starts recording unless server-side voice activity detection is active.
 */
internal suspend fun ChatViewModel.startAutoRecording() {
    // With server-side VAD active, this returns and no recording starts.
    if (capturePolicy.vadState.isServerVadActive()) return
    beginRecording()
}
