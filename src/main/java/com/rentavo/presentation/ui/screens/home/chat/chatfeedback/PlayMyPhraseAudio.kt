/*
 * Stores a URL as the pronunciation audio location in the lesson feedback, then plays that URL
 * through the audio delegate.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.chat.AudioLocationUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.ui.screens.home.chat.audio.playLocalAudio
import kotlinx.coroutines.flow.update
import unnamed.AppLogger

internal suspend fun playMyPhraseAudio(viewModel: ChatFeedbackViewModel, url: String) {
    viewModel.lessonFeedbackState.update { feedback ->
        feedback
            ?.let { state: LessonFeedbackUi ->
                state.pronunciationFeedback?.let { pronunciation: PronunciationFeedbackUi ->
                    state.copy(
                        pronunciationFeedback = pronunciation.copy(audioLocation = AudioLocationUi.Url(url)),
                    )
                }
            }
            ?: run {
                AppLogger.warn("feedback state is null, $feedback")
                // Because update is inline, this return leaves playMyPhraseAudio itself. When the
                // feedback or its pronunciation part is null, the state is left unchanged and
                // nothing plays.
                return
            }
    }

    viewModel.audioDelegate.playLocalAudio(url)
}
