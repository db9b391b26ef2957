package com.rentavo.presentation.features.lessonsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.CloseSyncToggle
import unnamed.EnglishTypeClicked
import unnamed.FeedbackFrequencyClicked
import unnamed.LessonSettingsBackClicked
import unnamed.LessonSettingsIntent
import unnamed.LessonSettingsUiState
import unnamed.PronunciationFeedbackClicked
import unnamed.RentavoVoiceClicked
import unnamed.SoundEffectsToggleClicked
import unnamed.SpeakingSpeedClicked
import unnamed.VisemesCacheCapacityChanged
import unnamed.VisemesCacheCapacityOverrideChanged

/**
 * The lesson settings (the compiled screen, LessonSettingsUIKt, reads another state version): back,
 * the sound effects switch while the state shows it, then a row a setting with its current value
 * (English type, speaking speed, voice, feedback frequency, pronunciation feedback), each opening its
 * screen through [onIntent]; for a tester, the developer settings (LessonSettingsUIKt's
 * DeveloperSettings: the CLOSEST SYNC switch, the visemes cache capacity and its override).
 */
@Composable
internal fun VoiceSettingsContainer(
    state: LessonSettingsUiState,
    onIntent: (LessonSettingsIntent) -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        TextButton(onClick = { onIntent(LessonSettingsBackClicked) }) { Text(stringResource(R.string.onboarding_back)) }
        if (state.showSoundEffects) {
            SwitchRow(stringResource(R.string.sounds_lesson_sound_effects), state.isSoundEffectOn) { onIntent(SoundEffectsToggleClicked) }
            HorizontalDivider()
        }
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
        if (state.isTester) DeveloperSettings(state, onIntent)
    }
}

/** The tester's settings, named as LessonSettingsUIKt's DeveloperSettings names them. */
@Composable
private fun DeveloperSettings(state: LessonSettingsUiState, onIntent: (LessonSettingsIntent) -> Unit) {
    HorizontalDivider()
    Text("Developer settings", Modifier.padding(12.dp))
    SwitchRow("Use CLOSEST SYNC param", state.useClosestSyncParam) { onIntent(CloseSyncToggle(it)) }
    // The field starts from the capacity and follows it; a typed number is stored.
    val capacity = remember { mutableStateOf(state.visemesCacheCapacity.toString()) }
    LaunchedEffect(state.visemesCacheCapacity) { capacity.setNumberState(state.visemesCacheCapacity) }
    TextField(
        capacity.value,
        { text -> capacity.value = text; text.toIntOrNull()?.let { onIntent(VisemesCacheCapacityChanged(it)) } },
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
    SwitchRow("Override Remote Visemes Cache Capacity", state.visemesCacheCapacityOverride) { onIntent(VisemesCacheCapacityOverrideChanged(it)) }
}

/** A setting's title and its switch; a tap on either runs [onChange] with the switch's new value. */
@Composable
private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked, onChange)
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
