/*
 * Hosts the lesson settings screen. It injects dependencies from the activity subcomponent, gets a
 * LessonSettingsViewModel from the provider, and renders LessonSettingsContent. Each observed view
 * model value is collected with lifecycle awareness and passed down as a plain value. User actions
 * go back to the view model as method references. refreshData asks the view model to reload after
 * the base refresh.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import di.SubcomponentProvider
import fragment.BaseComposeFragment

class LessonSettingsFragment : BaseComposeFragment<LessonSettingsViewModel>() {

  override fun inject(subcomponentProvider: SubcomponentProvider) {
    // The cast requires the provider to be App, and any other type throws ClassCastException.
    // requireActivity also requires the fragment to be attached when inject runs.
    val subcomponent = (subcomponentProvider as App).activitySubcomponent(requireActivity())
    viewModelFactory = subcomponent.viewModelFactory()
    val appComponent = subcomponent.appComponent
    appServices = appComponent.appServices()
    // get() is called once here, and the resulting instance is kept in the field.
    provider = appComponent.providerProvider.get()
    activityServices = subcomponent.activityServices()
  }

  override fun createViewModel(viewModelProvider: ViewModelProvider): LessonSettingsViewModel =
    viewModelProvider.get(LessonSettingsViewModel::class.java)

  override fun refreshData() {
    // The base class refresh finishes before the view model is asked to update.
    super.refreshData()
    viewModel.updateData()
  }

  @Composable
  override fun ComposeContent(modifier: Modifier) {
    // Collection runs only while the lifecycle is at least STARTED. Reading value below makes this
    // composable recompose on each new emission.
    val isSoundsEffectsEnabled = viewModel.sounds.collectAsStateWithLifecycle()
    // Method references send events straight to the view model, so the content composable holds no
    // state of its own.
    val onClickSoundsEffectsOption = viewModel::onClickLessonSoundsEffects
    val onClickRentavoVoiceOption = viewModel::onClickRentavoVoice

    val rentavoVoiceName = viewModel.rentavoVoiceName.collectAsStateWithLifecycle()
    val voiceEnglishType = viewModel.voiceEnglishType.collectAsStateWithLifecycle()
    val speakingSpeed = viewModel.speakingSpeed.collectAsStateWithLifecycle()
    val onClickSpeakingSpeedOption = viewModel::onClickSpeakingSpeed

    val onClickEnglishTypeOption = viewModel::onClickEnglishType

    val isSyncParamToggleReadAloudEnabled =
      viewModel.readAloudParametersEnabled.collectAsStateWithLifecycle()
    val onCloseSyncParamToggleReadAloud = viewModel::onCloseSyncParamToggle

    val isVisemesCacheEnabled =
      viewModel.visemesCacheEnabled.collectAsStateWithLifecycle()
    val visemesCacheCapacity =
      viewModel.visemesCacheCapacity.collectAsStateWithLifecycle()
    val onVisemesCacheCapacityChanged = viewModel::onVisemesCacheCapacityChange
    val isVisemesCacheCapacityOverrideEnabled =
      viewModel.visemesCacheCapacityOverrideEnabled.collectAsStateWithLifecycle()
    val onVisemesCacheCapacityOverrideChanged = viewModel::onVisemesCacheCapacityOverrideChange

    // The back icon uses the activity's back dispatcher, so registered back callbacks run before
    // the default back handling.
    LessonSettingsContent(
      isLessonSoundsEffectsEnabled = isSoundsEffectsEnabled.value,
      onClickBackIcon = { requireActivity().onBackPressedDispatcher.onBackPressed() },
      onClickLessonSoundsEffectsOption = onClickSoundsEffectsOption,
      onClickRentavoVoice = onClickRentavoVoiceOption,
      onClickEnglishType = onClickEnglishTypeOption,
      onClickSpeakingSpeed = onClickSpeakingSpeedOption,
      rentavoVoiceName = rentavoVoiceName.value,
      englishTypeContent = voiceEnglishType.value,
      speakingSpeedContent = speakingSpeed.value,
      readAloudParametersEnabled = isSyncParamToggleReadAloudEnabled.value,
      visemesCacheEnabled = isVisemesCacheEnabled.value,
      onCloseSyncParamToggle =
      onCloseSyncParamToggleReadAloud,
      visemesCacheCapacity = visemesCacheCapacity.value,
      onVisemesCacheCapacityChanged = onVisemesCacheCapacityChanged,
      visemesCacheCapacityOverride = isVisemesCacheCapacityOverrideEnabled.value,
      onVisemesCacheCapacityOverrideChanged = onVisemesCacheCapacityOverrideChanged,
    )
  }
}
