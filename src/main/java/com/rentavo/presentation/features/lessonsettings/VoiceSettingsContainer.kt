package com.rentavo.presentation.features.lessonsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.EnglishTypeClicked
import unnamed.FeedbackFrequencyClicked
import unnamed.LessonSettingsBackClicked
import unnamed.LessonSettingsIntent
import unnamed.LessonSettingsUiState
import unnamed.PronunciationFeedbackClicked
import unnamed.RentavoVoiceClicked
import unnamed.SpeakingSpeedClicked

/**
 * The lesson settings (the compiled screen, LessonSettingsUIKt, reads another state version): back,
 * then a row a setting with its current value (English type, speaking speed, voice, feedback
 * frequency, pronunciation feedback), each opening its screen through [onIntent].
 */
@Composable
internal fun VoiceSettingsContainer(
    state: LessonSettingsUiState,
    onIntent: (LessonSettingsIntent) -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        TextButton(onClick = { onIntent(LessonSettingsBackClicked) }) { Text(stringResource(R.string.onboarding_back)) }
        SettingsRow(stringResource(R.string.str_english_type), state.englishType) { onIntent(EnglishTypeClicked) }
        SettingsRow(stringResource(R.string.str_speaking_speed), state.speakingSpeed) { onIntent(SpeakingSpeedClicked) }
        SettingsRow(stringResource(R.string.rentavo_voice), state.rentavoVoiceTextId?.let { stringResource(it) }) {
            onIntent(RentavoVoiceClicked)
        }
        HorizontalDivider()
        SettingsRow(
            stringResource(R.string.settings_looras_feedback_row_title),
            state.feedbackFrequencyShortLabelRes?.let { stringResource(it) },
        ) { onIntent(FeedbackFrequencyClicked) }
        HorizontalDivider()
        SettingsRow(stringResource(R.string.str_pronunciation_feedback), state.pronunciationFeedback) {
            onIntent(PronunciationFeedbackClicked)
        }
    }
}

/** A setting's title and its value (none shown when null); a tap runs [onClick]. */
@Composable
private fun SettingsRow(title: String, value: String?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, Modifier.weight(1f))
        if (value != null) Text(value)
    }
}
