package com.rentavo.presentation.features.chat

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The suggested reply's audio: a counter of play requests (each new one makes the pending ones
 * stale) and whether it plays. The chat's capture policy and mic state read it as audio that
 * blocks capture.
 */
class SuggestedReplyAudio {
    val requestCounter = AtomicInteger()
    val isSuggestedAudioPlayingState = MutableStateFlow(false)
    val isSuggestedAudioPlaying: StateFlow<Boolean> = isSuggestedAudioPlayingState.asStateFlow()

    /** Audio counts as active while the suggested reply plays. */
    val isAudioActive: StateFlow<Boolean> get() = isSuggestedAudioPlaying

    /** Makes every pending request stale and marks the audio stopped. */
    fun reset() {
        requestCounter.incrementAndGet()
        isSuggestedAudioPlayingState.value = false
    }
}
