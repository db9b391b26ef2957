package com.rentavo.presentation.features.lessonsettings.englishType

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.rentavo.app.R
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.player.PlaybackService
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AudioSource
import unnamed.BaseViewModel
import unnamed.LessonSettingItem
import unnamed.PlaybackRequest
import unnamed.VoiceLists

class EnglishTypeViewModel : BaseViewModel() {
  lateinit var settingsUseCase: GetSettingsInfoUseCase
  lateinit var contentLibraryUseCase: ContentLibraryUseCase
  lateinit var application: Context
  lateinit var playbackService: PlaybackService

  val options = MutableStateFlow(emptyList<LessonSettingItem>())

  override val state = MutableStateFlow(false)

  val selectedLanguage = MutableStateFlow<LessonSettingItem?>(null)

  private val inputText = mutableStateOf("")

  fun onBackClick() {
    performAction {
      val selected = selectedLanguage.value
      if (selected != null) {
        saveSelection(selected.lessonId)
      }

      // Categories are refetched on every back press, whether or not a selection was made, before
      // navigating away.
      contentLibraryUseCase.fetcher.fetchArticleCategories("ARTICLES")

      navigateBack(null)
    }
  }

  private suspend fun saveSelection(selectedName: String?) {
  }

  fun onItemClick(item: LessonSettingItem) {
    // The selection is recorded before the blank check, so an item without sample audio can still
    // be chosen.
    selectedLanguage.value = item
    val audioUrl = item.exampleAudioUrl
    if (audioUrl.isBlank()) {
      return
    }
    playExampleAudio(audioUrl)
  }

  fun updateItems() {
    // A failed Result from the use case and a thrown error both end in showError.
    performAction(
      onError = ::showError,
      onSuccess = { result ->
        result.fold(
          onSuccess = { settings ->
            val context = application
            options.value = EnglishType.entries.map { type ->
              val title = context.getString(type.titleRes)
              val packageName = context.packageName
              // Without a saved voice, each English type uses its classic voice
              val voice = SelectedVoice.fromId(settings.voiceId) ?: when (type.ordinal) {
                // Ordinal 0 gets the American default and 1 the British. Any added EnglishType
                // entry throws here and in the audio mapping below.
                0 -> SelectedVoice.Classic_American
                1 -> SelectedVoice.Classic_British
                else -> throw NoWhenBranchMatchedException()
              }
              // Sample audio of the voice if it belongs to this type, else the type's default sample
              val audioRes = when (type.ordinal) {
                0 -> VoiceLists.americanVoices.firstOrNull { it == voice }?.audioRes
                  ?: R.raw.matilda_elevenlabs_nice_to_meet_normal
                1 -> VoiceLists.britishVoices.firstOrNull { it == voice }?.audioRes
                  ?: R.raw.british_classic_type
                else -> throw NoWhenBranchMatchedException()
              }
              LessonSettingItem(
                type.id,
                title,
                exampleAudioUrl = "android.resource://$packageName/$audioRes",
                isSelected = type.id == settings.englishType,
                icon = type.iconRes,
              )
            }
            inputText.value = settings.englishType ?: ""
          },
          onFailure = { showError(it) },
        )
      },
    ) {
      settingsUseCase.invoke(false)
    }
  }

  fun playExampleAudio(audioUrl: String) {
    // Playback failures are shown to the user instead of propagating.
    performAction(onError = ::showError) {
      playbackService.play(PlaybackRequest(AudioSource(audioUrl)))
    }
  }

}
