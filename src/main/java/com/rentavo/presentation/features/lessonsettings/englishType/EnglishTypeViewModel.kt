/*
 * Holds the English type setting screen's state. It loads user settings into one option per
 * EnglishType, each with a sample audio URI, and plays a sample when an option is tapped. On back
 * it saves the tapped type, clears cached articles and navigates away. The sample player is bound
 * to viewModelScope and stopped in onCleared, and every operation goes through doSingleAction
 * under its own key.
 */
package com.rentavo.presentation.features.lessonsettings.englishType

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.InterestsData
import unnamed.LessonSettingItem
import unnamed.PlaybackRequest
import unnamed.SettingsChangeEnglishType
import unnamed.Url
import unnamed.VoiceLists

class EnglishTypeViewModel(
  scopeFactory: PlaybackSessionHolderFactory,
  private val settingsUseCase: GetSettingsInfoUseCase,
  private val contentLibraryUseCase: ContentLibraryUseCase,
  private val gateway: UserSettingsInfoGatewayImpl,
  private val application: Application,
  private val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
  /**
   * Bound to viewModelScope, so playback cannot outlive this view model.
   */
  private val player: PlaybackSessionHolder = scopeFactory.createPlayer(viewModelScope)

  /**
   * Replaced as a whole list by updateItems; it stays empty if settings fail to load or are null.
   */
  val options = MutableStateFlow(emptyList<LessonSettingItem>())

  /** Whether a sample is playing. */
  val state: StateFlow<Boolean> = player.playingFlowReadOnly

  /**
   * Null until the user taps an option; only a tapped option is saved on back.
   */
  val selectedLanguage = MutableStateFlow<LessonSettingItem?>(null)

  /**
   * Dialect from the last successful load, or "" when settings have none or nothing has loaded; it
   * is sent as the first field of the change event.
   */
  private val inputText = mutableStateOf("")

  fun onBackClick() {
    doSingleAction("back") {
      val selected = selectedLanguage.value
      if (selected != null) {
        // A tap on the already saved type still triggers an update.
        saveSelection(selected.id)
      }

      // The cached articles (read in the English type) are dropped on every back press, whether or
      // not a selection was made, before navigating away.
      contentLibraryUseCase.fetcher.clearAllByPrefix("ARTICLES")

      navigateBack(null)
    }
  }

  private suspend fun saveSelection(selectedName: String) {
    // An empty id skips the update, the analytics event and the error message.
    if (selectedName.isEmpty()) return

    // The settings refresh only runs when the dialect update succeeded
    gateway.updateUsersDialect(selectedName).fold(
      onSuccess = { settingsUseCase.invoke(true) },
      onFailure = { Result.failure(it) },
    ).onSuccess {
      // Reached only when both the dialect update and the settings refresh succeed; a failure in
      // either goes to showErrorMessage instead.
      analytics.trackEvent(SettingsChangeEnglishType(inputText.value, selectedName), null)
    }.onFailure { e ->
      showErrorMessage("", e, false)
    }
  }

  fun onItemClick(item: LessonSettingItem) {
    // The tap is recorded before the audio check, so options without a sample can still be chosen.
    selectedLanguage.value = item
    val audioUrl = item.exampleAudioUrl
    // isBlank also catches a URL made only of whitespace.
    if (audioUrl.isBlank()) {
      return
    }
    playExampleAudio(audioUrl)
  }

  fun updateItems() {
    doSingleAction(
      "update_items",
      onError = { showError(it) },
      onSuccess = { result ->
        @Suppress("UNCHECKED_CAST")
        (result as Result<InterestsData?>).fold(
          onSuccess = { settings ->
            if (settings == null) return@fold
            val context = application
            options.value = EnglishType.entries.map { type ->
              val title = context.getString(type.titleRes)
              // Used to build android.resource URIs, so samples play from the app's raw resources.
              val packageName = context.packageName
              // Without a saved voice, each English type uses its classic voice
              val voice = SelectedVoice.findVoiceByName(settings.selectedVoice) ?: when (type.ordinal) {
                // Only two ordinals are handled; any further EnglishType entry makes the whole
                // load throw.
                0 -> SelectedVoice.Classic_American
                1 -> SelectedVoice.Classic_British
                else -> throw NoWhenBranchMatchedException()
              }
              // Sample audio of the voice if it belongs to this type, else the type's default sample
              val audioRes = when (type.ordinal) {
                // Example: if the saved voice is in britishVoices, the first type falls back to
                // its fixed sample and the second type uses that voice's sampleRes.
                0 -> VoiceLists.americanVoices.firstOrNull { it == voice }?.sampleRes
                  ?: R.raw.matilda_elevenlabs_nice_to_meet_normal
                1 -> VoiceLists.britishVoices.firstOrNull { it == voice }?.sampleRes
                  ?: R.raw.british_classic_type
                else -> throw NoWhenBranchMatchedException()
              }
              // isSelected compares each type id with the saved dialect, so no option is flagged
              // when the dialect is null.
              LessonSettingItem(
                type.id,
                title,
                exampleAudioUrl = "android.resource://$packageName/$audioRes",
                isSelected = type.id == settings.englishDialect,
                iconRes = type.iconRes,
              )
            }
            inputText.value = settings.englishDialect ?: ""
          },
          onFailure = { showError(it) },
        )
      },
    ) {
      // Called with false here, whereas saveSelection passes true when it refreshes settings after
      // a dialect update.
      settingsUseCase.invoke(false)
    }
  }

  fun playExampleAudio(audioUrl: String) {
    doSingleAction("play_example_audio", onError = { showError(it) }) {
      player.playWithFallback(PlaybackRequest(source = Url(audioUrl)))
    }
  }

  override fun onCleared() {
    // Stops the sample player once the screen's view model is discarded.
    player.stop()
  }

}
