/*
 * Shows the English type choice in Compose by passing the view model's option list, playing flag
 * and current choice into EnglishTypeScreen, and routing back and selection events to the view
 * model. Dependencies come from the activity's fragment component. The view model comes from the
 * factory map set up there. setupViews triggers the option load and registers a back press action.
 */
package com.rentavo.presentation.features.lessonsettings.englishType

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ComposeFragment
import unnamed.EnglishTypeScreen
import unnamed.Navigator

class EnglishTypeFragment : ComposeFragment<EnglishTypeViewModel>() {

  @Composable
  override fun Content(modifier: Modifier) {
    val options by viewModel.options.asStateFlow().collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val selectedSalutation by viewModel.selectedLanguage.asStateFlow().collectAsStateWithLifecycle()

    val items = options
    EnglishTypeScreen(
      items = items,
      isLoading = state,
      selectedItem = selectedSalutation ?: items.firstOrNull { it.isSelected },
      onBack = viewModel::onBackClick,
      onSelected = viewModel::onItemClick,
    )
  }

  override fun injectDependencies(app: App) {
    val component = app.getFragmentComponent(requireActivity())
    viewModelProviderFactory = component.buildViewModelFactoryMap()
    analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
    bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
    appLanguageController = component.createAppLanguagesManager()
  }

  override fun createViewModel(factory: ViewModelProvider): EnglishTypeViewModel {
    return factory.get(EnglishTypeViewModel::class)
  }

  override fun setupViews() {
    super.setupViews()

    repeatOnLifecycleStarted {
      // Options are filled only by updateItems, so the screen gets an empty list until the load
      // succeeds.
      viewModel.updateItems()
    }

    onBackPressed(EnglishTypeBackClickAction(this))
  }
}
