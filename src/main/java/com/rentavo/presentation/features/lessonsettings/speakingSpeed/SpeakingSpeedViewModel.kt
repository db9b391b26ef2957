package com.rentavo.presentation.features.lessonsettings.speakingSpeed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.rentavo.domain.usecase.settings.LessonSettingsUseCase
import com.rentavo.domain.usecase.settings.UpdateLessonSettingsUseCase
import com.rentavo.presentation.player.AudioDataGateway
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ByteSource
import unnamed.LessonSettingItem
import unnamed.SettingsInfo
import unnamed.VideoSession

class SpeakingSpeedViewModel(
    private val appContext: Context,
    private val settingsUseCase: LessonSettingsUseCase,
    private val updateSettingsUseCase: UpdateLessonSettingsUseCase,
    private val dataGateway: AudioDataGateway,
) : NavDirectionsViewModelImpl() {

    val selectionState = MutableStateFlow<List<LessonSettingItem>>(emptyList())
    val errorState = MutableStateFlow<LessonSettingItem?>(null)
    /**
     * Saved speed key, or an empty string when none is stored.
     */
    val textState = mutableStateOf("")

    fun updateItems() {
        doSingleAction(::showError, { result: Result<SettingsInfo> ->
            result.fold(
                onSuccess = { settings ->
                    val items = SpeakingSpeed.entries.map { speed ->
                        val key = speed.key
                        val title = appContext.getString(speed.displayNameResId)
                        val packageName = appContext.packageName
                        val englishType = EnglishType.fromName(settings.englishType)
                        // Without a saved voice, the classic voice of the chosen English variant is used
                        val voice = SelectedVoice.fromName(settings.voice) ?: when (englishType) {
                            EnglishType.American -> SelectedVoice.Classic_American
                            EnglishType.British -> SelectedVoice.Classic_British
                            else -> SelectedVoice.Classic_American
                        }
                        // Relies on SpeakingSpeed declaring slow, medium and fast as its first
                        // three entries, in that order; a fourth entry throws.
                        val resId = when (speed.ordinal) {
                            0 -> voice.slowResId
                            1 -> voice.mediumResId
                            2 -> voice.fastResId
                            else -> throw NoWhenBranchMatchedException()
                        }
                        LessonSettingItem(
                            key,
                            title,
                            exampleAudioUrl = "android.resource://$packageName/$resId",
                            isSelected = speed.key == settings.speakingSpeed,
                        )
                    }
                    selectionState.value = items
                    textState.value = settings.speakingSpeed ?: ""
                },
                onFailure = { showError(it) },
            )
        }) {
            // The fetched settings feed the fold above; failures reach showError through
            // onFailure.
            settingsUseCase(false)
        }
    }

    fun onBackClick() {
        doSingleAction {
            // Only a tapped item is saved; with no tap nothing is written, and navigation back
            // happens either way.
            val selected = errorState.value
            if (selected != null) {
                saveSelection(selected.id)
            }
            navigateBack(null)
        }
    }

    fun onItemClick(item: LessonSettingItem) {
        // Tapping records the choice and plays its preview; nothing is saved until onBackClick.
        errorState.value = item
        playExampleAudio(item.exampleAudioUrl)
    }

    private fun playExampleAudio(url: String) {
        // A blank URL skips playback silently.
        if (url.isBlank()) return
        doSingleAction(::showError) {
            PlaybackSessionHolder.playWithFallback(dataGateway, VideoSession(ByteSource(url)))
        }
    }

    private suspend fun saveSelection(speakingSpeed: String) {
        updateSettingsUseCase.updateSpeakingSpeed(speakingSpeed)
        // Reloads settings after the write, passing true where updateItems passes false.
        settingsUseCase(true)
    }
}
