package com.rentavo.presentation.features.lessonsettings.englishType

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ComposeFragment
import unnamed.ContentScope
import unnamed.EnglishTypeComponent
import unnamed.EnglishTypeScreen
import unnamed.ViewModelLocator

class EnglishTypeFragment : ComposeFragment<EnglishTypeViewModel>() {

  @Composable
  override fun ComposeContent(contentScope: ContentScope) {
    // state is the loading flag passed to the screen as isLoading.
    val options by viewModel.options.asStateFlow().collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val selectedSalutation by viewModel.selectedLanguage.asStateFlow().collectAsStateWithLifecycle()

    val items = options
    // A tapped item overrides the one flagged as selected in the loaded settings. Before any tap,
    // the saved type is shown, or nothing if no option matches it.
    EnglishTypeScreen(
      items = items,
      isLoading = state,
      selectedItem = selectedSalutation ?: items.firstOrNull { it.isSelected },
      onBack = viewModel::onBackClick,
      onSelected = viewModel::onItemClick,
    )
  }

  override fun injectDependencies(app: App) {
    val fragmentComponent: EnglishTypeComponent =
      app.getFragmentComponent(requireActivity())
    navigator = fragmentComponent.navigator()
    analytics = fragmentComponent.appComponent.analyticsProvider.get()
    audioPlayer = (fragmentComponent.appComponent.audioPlayerProvider).get()
    preferences = fragmentComponent.preferences()
  }

  override fun createViewModel(factory: ViewModelLocator): EnglishTypeViewModel {
    return factory.get(EnglishTypeViewModel::class)
  }

  override fun setupViews() {
    super.setupViews()

    // This runs again each time the fragment reaches STARTED, so the options reload after
    // returning from the background.
    repeatOnLifecycleStarted {
      viewModel.updateItems()
    }

    setOnBackPressed(EnglishTypeBackClickAction(this))
  }
}
