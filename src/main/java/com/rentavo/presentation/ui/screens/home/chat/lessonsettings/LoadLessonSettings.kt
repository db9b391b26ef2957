/*
 * Fetches lesson settings through the use case and copies them into the view model's selection
 * state, with defaults for unknown values.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import model.LessonSettings

suspend fun LessonSettingsViewModel.loadLessonSettings(): Result<LessonSettings> {
    // The Result is returned as is, so callers still see a failure; state changes only on success.
    return getLessonSettingsUseCase.execute(false).onSuccess { lessonSettings ->
        val englishType = EnglishType.fromValue(lessonSettings.englishType) ?: EnglishType.American
        selectedEnglishType.select(englishType.name)
        selectedSpeakingSpeed.value = SpeakingSpeed.fromValue(
            lessonSettings.speakingSpeed
        )?.name ?: "Normal"
        // Without a stored voice, the classic voice of the selected English type is used
        selectedVoiceId.value = (SelectedVoice.fromValue(lessonSettings.voice)
            ?: when (englishType) {
                EnglishType.American -> SelectedVoice.Classic_American
                EnglishType.British -> SelectedVoice.Classic_British
            }).id
    }
}
