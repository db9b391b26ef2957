/*
 * Builds the speaking-speed choices from the loaded user settings and plays a bundled voice sample
 * when one is tapped. It saves the pick when the user leaves. updateItems loads settings and maps
 * each SpeakingSpeed entry to a LessonSettingItem whose sample points at a raw resource of the
 * resolved voice. The results go to selectionState and textState. onItemClick records the pick in
 * errorState and starts playback. onBackClick saves that pick, if any, before navigating back. The
 * player lives on viewModelScope and is stopped in onCleared.
 */
package com.rentavo.presentation.features.lessonsettings.speakingSpeed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.InterestsData
import unnamed.LessonSettingItem
import unnamed.PlaybackRequest
import unnamed.SettingsChangeSpeakingSpeed
import unnamed.Url

class SpeakingSpeedViewModel(
    scopeFactory: PlaybackSessionHolderFactory,
    private val settingsUseCase: GetSettingsInfoUseCase,
    private val dataGateway: UserSettingsInfoGatewayImpl,
    private val appContext: Application,
    private val analyticsTracker: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {

    /** The sample player, tied to this view model's scope. */
    private val player: PlaybackSessionHolder = scopeFactory.createPlayer(viewModelScope)

    /** Whether a sample is playing. */
    val state: StateFlow<Boolean> = player.playingFlowReadOnly

    /**
     * One item per SpeakingSpeed entry; empty until the first successful load.
     */
    val selectionState = MutableStateFlow<List<LessonSettingItem>>(emptyList())
    /**
     * Holds the item tapped on this screen; it stays null until a tap, and only a non-null value
     * is saved on back.
     */
    val errorState = MutableStateFlow<LessonSettingItem?>(null)
    /**
     * The speed value from the last load, or an empty string when none is saved; it is reported as
     * the previous speed in the analytics event.
     */
    val textState = mutableStateOf("")

    /**
     * A null settings result leaves the current items unchanged. A failed Result, or an error
     * thrown by the block, is shown through showError.
     */
    fun updateItems() {
        doSingleAction("update_items", onError = { showError(it) }, onSuccess = { result ->
            @Suppress("UNCHECKED_CAST")
            (result as Result<InterestsData?>).fold(
                onSuccess = { settings ->
                    if (settings == null) return@fold
                    val items = SpeakingSpeed.entries.map { speed ->
                        val key = speed.value
                        val title = appContext.getString(speed.displayNameResId)
                        val packageName = appContext.packageName
                        // The dialect decides the fallback voice below.
                        val englishType = EnglishType.findEnglishTypeByName(settings.englishDialect)
                        // Without a saved voice, the classic voice of the chosen English variant is used
                        val voice = SelectedVoice.findVoiceByName(settings.selectedVoice) ?: when (englishType) {
                            EnglishType.American -> SelectedVoice.Classic_American
                            EnglishType.British -> SelectedVoice.Classic_British
                            else -> SelectedVoice.Classic_American
                        }
                        // SpeakingSpeed lists the speeds fastest first: normal, relaxed, slow.
                        val resId = when (speed) {
                            SpeakingSpeed.Slow -> voice.slowResId
                            SpeakingSpeed.Relaxed -> voice.mediumResId
                            SpeakingSpeed.Normal -> voice.fastResId
                        }
                        // For example, if settings.voiceSpeed equals Slow's value, only the Slow
                        // item is selected. A null voiceSpeed selects none, and the fragment then
                        // shows no pick.
                        LessonSettingItem(
                            key,
                            title,
                            exampleAudioUrl = "android.resource://$packageName/$resId",
                            isSelected = speed.value == settings.voiceSpeed,
                        )
                    }
                    selectionState.value = items
                    textState.value = settings.voiceSpeed ?: ""
                },
                onFailure = { showError(it) },
            )
        }) {
            // The load passes false, while saveSelection passes true after storing the speed.
            settingsUseCase(false)
        }
    }

    fun onBackClick() {
        doSingleAction("back") {
            val selected = errorState.value
            if (selected != null) {
                // saveSelection suspends inside this block, so navigation happens only after the
                // store and reload finish, whether they succeed or fail.
                saveSelection(selected.id)
            }
            navigateBack(null)
        }
    }

    fun onItemClick(item: LessonSettingItem) {
        // The pick is recorded before playback, so an item with a blank sample URL is still
        // selected.
        errorState.value = item
        playExampleAudio(item.exampleAudioUrl)
    }

    private fun playExampleAudio(url: String) {
        if (url.isBlank()) return
        doSingleAction("play_example_audio", onError = { showError(it) }) {
            // Runs under the "play_example_audio" key; playback errors surface through showError.
            player.playWithFallback(PlaybackRequest(source = Url(url)))
        }
    }

    /**
     * The stored id is the item's key, which is the SpeakingSpeed value.
     */
    private suspend fun saveSelection(selectedSpeedId: String) {
        val speedId = selectedSpeedId
        // An empty id skips both storing and analytics.
        if (speedId.isEmpty()) return

        // The settings are only refreshed once the new speed has been stored.
        dataGateway.updateUsersVoiceSpeed(speedId)
            .fold(onSuccess = { settingsUseCase(true) }, onFailure = { Result.failure(it) })
            .onSuccess {
                // The event pairs the speed loaded with the settings with the stored speed id.
                val event = SettingsChangeSpeakingSpeed(textState.value, speedId)
                // The event fires only when both the store and the settings reload succeed.
                analyticsTracker.trackEvent(event, null)
            }
            .onFailure { throwable -> showErrorMessage("", throwable, false) }
    }

    /**
     * Stops any sample still playing when the screen's view model is destroyed.
     */
    override fun onCleared() {
        player.stop()
    }
}
