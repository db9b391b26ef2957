/*
 * Holds the state for choosing between English types in lesson settings. updateItems reads the
 * current settings and builds one item per EnglishType entry, each with a raw-resource audio URI
 * and a flag marking the stored type. onItemClick only records the pick in selectedItem and plays
 * its sample. onBackClick persists that pick into the settings, sets the back route and then
 * closes the screen.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.englishType

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import com.rentavo.app.R
import com.rentavo.domain.usecase.settings.LessonSettingsUseCase
import com.rentavo.presentation.ui.screens.main.settings.SettingsInfoUi
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.core.launchSafely
import com.rentavo.presentation.ui.screens.home.chat.audio.AudioDelegateViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import voices.americanVoices
import voices.britishVoices

class EnglishTypeViewModel @Inject constructor(
    private val audioDelegate: AudioDelegateViewModel,
    private val lessonSettingsUseCase: LessonSettingsUseCase,
    private val application: Context,
) : BaseViewModel() {
    val items = MutableStateFlow<List<SettingsInfoUi.LessonSettingItem>>(emptyList())
    val selectedItem = MutableStateFlow<SettingsInfoUi.LessonSettingItem?>(null)
    /**
     * Written only by updateItems, from the stored englishType, or empty when none is stored.
     */
    val selectedId: MutableState<String> = mutableStateOf("")
    fun onBackClick() {
        launchSafely {
            // Saving runs only if the user picked an item in this session; if reading settings
            // fails, getOrThrow throws before the route is set or the screen closes.
            selectedItem.value?.let { saveSelection(it.id) }
            lessonSettingsUseCase.setBackRoute("ARTICLES")
            closeScreen()
        }
    }
    fun onItemClick(item: SettingsInfoUi.LessonSettingItem) {
        selectedItem.value = item
        // Items built by updateItems always carry a non-blank android.resource URI, so tapping
        // them always plays a sample.
        if (item.audio.isNotBlank()) playExampleAudio(item.audio)
    }
    fun playExampleAudio(audioUrl: String) {
        launchSafely(::showError) {
            audioDelegate.speak(audioUrl)
        }
    }
    private suspend fun saveSelection(id: String) {
        // Settings are re-read just before saving and copied, so only englishType changes.
        val settings = lessonSettingsUseCase.getCurrent(displayAllIntensity = false).getOrThrow()
        lessonSettingsUseCase.update(settings.copy(englishType = id))
    }
    fun updateItems() {
        launchSafely(::showError, { result ->
            result
                .onSuccess { settings ->
                    val baseItems = EnglishType.entries.map { type ->
                        SettingsInfoUi.LessonSettingItem(
                            id = type.value,
                            name = application.getString(type.label),
                            audio = "android.resource://${
                                application.packageName
                            }/${
                                when (type) {
                                    EnglishType.AMERICAN -> americanVoices.find {
                                        it == (SelectedVoice.fromId(settings.selectedVoiceId)
                                            ?: SelectedVoice.Classic_American)
                                    }?.id ?: R.raw.american_classic_type
                                    EnglishType.BRITISH -> britishVoices.find {
                                        it ==
                                                (SelectedVoice.fromId(settings.selectedVoiceId)
                                            ?: SelectedVoice.Classic_British)
                                    }?.id ?: R.raw.british_classic_type
                                }
                            }",
                            isSelected = type.value == settings.englishType,
                            translation = type.displayName
                        )
                    }
                    // The list is replaced wholesale, and selectedItem is left as it was, so an
                    // earlier pick survives a reload.
                    items.value = baseItems
                    selectedId.value = settings.englishType ?: ""
                }
                .onFailure(::showError)
        }) {
            lessonSettingsUseCase.getCurrent(displayAllIntensity = false)
        }
    }
}
