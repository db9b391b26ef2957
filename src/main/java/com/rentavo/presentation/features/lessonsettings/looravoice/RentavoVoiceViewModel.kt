/*
 * Loads the user's settings and builds the voice list for their English dialect. It plays a
 * voice's sample when that voice is tapped and saves the tapped voice when the user leaves.
 * updateItems fills _voices and records the stored voice id. onItemClick sets _selectedVoice and
 * starts playback. onBackClick saves _selectedVoice, if set, and only then navigates back. Tapping
 * a voice changes nothing persisted until back is pressed.
 */
package com.rentavo.presentation.features.lessonsettings.looravoice

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.InterestsData
import unnamed.LessonSettingItem
import unnamed.PlaybackRequest
import unnamed.SettingsChangeVoice
import unnamed.Url
import unnamed.VoiceLists

class RentavoVoiceViewModel(
    cacheDirectory: PlaybackSessionHolderFactory,
    private val settingsUseCase: GetSettingsInfoUseCase,
    private val gateway: UserSettingsInfoGatewayImpl,
    private val application: Application,
    private val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {

    private val _voices = MutableStateFlow(emptyList<LessonSettingItem>())
    val voices: StateFlow<List<LessonSettingItem>>
        get() = _voices.asStateFlow()

    private val player: PlaybackSessionHolder =
        cacheDirectory.createPlayer(viewModelScope)

    val isPlaying: StateFlow<Boolean> = player.playingFlowReadOnly

    private val _selectedVoice = MutableStateFlow<LessonSettingItem?>(null)
    val selectedVoice: StateFlow<LessonSettingItem?>
        get() = _selectedVoice.asStateFlow()

    /**
     * Holds the voice id stored in settings at the last load, or empty if none. When a new voice
     * is saved, analytics reports it as previousVoice.
     */
    private var selectedVoiceId by mutableStateOf("")

    fun onItemClick(item: LessonSettingItem) {
        // The selection is set before the blank-URL check. A voice without a sample can therefore
        // still be chosen and saved, just without playback.
        _selectedVoice.value = item
        val exampleAudioUrl = item.exampleAudioUrl
        if (exampleAudioUrl.isBlank()) return
        playExampleAudio(exampleAudioUrl)
    }

    private fun playExampleAudio(exampleAudioResName: String) {
        doSingleAction(
            "play_example_audio",
            onError = { showError(it) },
            action = {
                player.playWithFallback(
                    PlaybackRequest(
                        source = Url(exampleAudioResName),
                    ),
                )
            },
        )
    }

    fun updateItems() {
        doSingleAction(
            "update_items",
            onError = { showError(it) },
            onSuccess = { result ->
                @Suppress("UNCHECKED_CAST")
                (result as Result<InterestsData?>).fold(
                    onSuccess = { it?.let(::applyVoices) },
                    onFailure = { showError(it) },
                )
            },
            action = { settingsUseCase(false) },
        )
    }

    private fun applyVoices(data: InterestsData) {
        // A missing or unrecognised dialect name falls back to American. For example, a null
        // englishDialect yields VoiceLists.americanVoices.
        val nativeEnglishType = EnglishType.findEnglishTypeByName(data.englishDialect)
            ?: EnglishType.American
        val voices = when (nativeEnglishType) {
            EnglishType.American -> VoiceLists.americanVoices
            EnglishType.British -> VoiceLists.britishVoices
        }
        // A voice is marked isSelected only when its id equals the stored voice id. Each sample
        // URL uses the android.resource scheme to point at the voice's raw resource in this app's
        // package.
        _voices.value = voices.map { voice ->
            LessonSettingItem(
                displayName = application.getString(voice.nameRes),
                id = voice.id,
                isSelected = voice.id == data.selectedVoice,
                exampleAudioUrl = "android.resource://${application.packageName}/${voice.sampleRes}",
            )
        }
        selectedVoiceId = data.selectedVoice ?: ""
    }

    override fun onCleared() {
        player.stop()
    }

    private suspend fun saveSelection(voiceId: String) {
        if (voiceId.isEmpty()) return

        // A successful update is chained into a settings reload, and a failed update is passed on
        // as a failure. Analytics fires only when both steps succeed, and otherwise the error goes
        // to handleErrorMessage.
        gateway.updateRentavoVoice(voiceId).fold(
            onSuccess = { settingsUseCase(true) },
            onFailure = { Result.failure(it) },
        ).onSuccess {
            analytics.trackEvent(
                SettingsChangeVoice(
                    previousVoice = selectedVoiceId,
                    selectedVoice = voiceId,
                ),
                null,
            )
        }.onFailure {
            handleErrorMessage("", it, false)
        }
    }

    fun onBackClick() {
        doSingleAction("back") {
            // Saving is awaited before navigating. Navigation still happens when nothing was
            // tapped or saving failed, because saveSelection handles its own errors.
            _selectedVoice.value?.let { saveSelection(it.id) }
            navigateBack(null)
        }
    }
}
