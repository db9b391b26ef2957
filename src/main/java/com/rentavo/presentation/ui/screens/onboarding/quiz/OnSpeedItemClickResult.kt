/*
 * Maps a speaking speed to the raw audio sample to play, taking it from the selected voice card
 * when present and otherwise from a fixed bundled resource.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed

// Without a selected voice the default voice's speed samples are used
internal fun QuizViewModel.onSpeedItemClickResult(card: SpeakingSpeed) =
    when (card) {
        SpeakingSpeed.Normal -> selectedCard.value?.fastResId ?: R.raw.matilda_elevenlabs_speaking_speed_normal
        SpeakingSpeed.Relaxed -> selectedCard.value?.mediumResId ?: R.raw.matilda_elevenlabs_speaking_speed_relaxed
        SpeakingSpeed.Slow -> selectedCard.value?.slowResId ?: R.raw.matilda_elevenlabs_speaking_speed_slow
    }
