/*
 * Plays a question result aloud: marks the card as playing, then hands the text, its translation
 * segments, the rate for that mode and a timestamp to the audio player.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.ChatCardText
import unnamed.ChatMessageContent
import unnamed.TranslateTextCard
import unnamed.playbackRate

internal suspend fun QuizViewModel.playIntroCards(
    card: TranslateTextCard,
    text: ChatCardText.QuestionResultValue,
    translation: ChatMessageContent,
) {
    val mode = PlaybackMode.Playing
    setCardsPlaybackMode(card.id, mode)
    playAudio(
        ChatCardText(
            text,
            translation.segments,
            playbackRate(mode),
            System.nanoTime(),
        ),
    )
}
