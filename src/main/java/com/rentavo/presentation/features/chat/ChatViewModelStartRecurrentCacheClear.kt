package com.rentavo.presentation.features.chat

/**
 * Recurrent tick that clears the chat cache.
 */
internal suspend fun ChatViewModel.startRecurrentCacheClear() {
    // Runs on every tick; this function has no guard or interval.
    chatRepository.clearCache()
}
