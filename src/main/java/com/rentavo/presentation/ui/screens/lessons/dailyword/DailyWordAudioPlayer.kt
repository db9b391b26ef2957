/*
 * Logs the audio click, then plays the daily word's base64 audio by staging it as a temporary mp3
 * source for the playback controller.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import com.rentavo.presentation.parcelable.AudioBase64Ui
import unnamed.DailyWordAudioClickedEvent
import unnamed.PlaybackRequest

internal suspend fun DailyWordViewModelImpl.playDailyWordAudio() {
    analyticsTracker.trackEvent(DailyWordAudioClickedEvent(uiState.value.word), null)
    // The analytics event fires even when the audio is blank; a blank string returns here with no
    // playback.
    val audioBase64 = uiState.value.audioBase64.let(::AudioBase64Ui).takeIf { it.audioBase64.isNotBlank() } ?: return
    val audioSource = audioSources.ofBase64(audioBase64.audioBase64, "temp_audios/temp_audio.mp3")
    playbackController.playWithFallback(PlaybackRequest(audioSource))
}
