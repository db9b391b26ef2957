package com.rentavo.presentation.features.chat

/** Resets the analytics tracker before a restart. */
internal suspend fun ChatViewModel.tearDownForRestart() {
    // Only the analytics tracker is reset; no other state changes here.
    analyticsTracker.reset(null)
}
