package com.rentavo.presentation.ui.screens.lessons.dailyword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.AppHelpers2
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.DailyWordViewModel
import unnamed.Modifier2
import unnamed.ViewModelProvider

/**
 * Thin host. Observes the view model's StateFlows and forwards events to the view model.
 */
class DailyWordFragment : ComposeFragment<DailyWordViewModel>() {

  @Composable
  override fun Content(modifier: Modifier2) {
    // Cast to the implementation to reach uiState and transcript. This throws if the factory
    // yields another type.
    val vm = viewModel as DailyWordViewModelImpl
    val state by vm.uiState.collectAsStateWithLifecycle()
    val transcript by vm.transcript.collectAsStateWithLifecycle()

    AppHelpers2.DailyWordContent(
        state,
        R.drawable.ic_dw_lady,
        false,
        listOf(ColorConstants.gradientStart, ColorConstants.gradientEnd),
        false,
        true,
        viewModel::onAudioClicked,
        viewModel::onLetsTalkClicked,
        {},
        letsTalkWidgetTranscript = transcript,
    )
  }

  override fun showsBottomBar(): Boolean = false

  override fun inject(app: App) {
    val component = app.activityComponent(requireActivity())
    viewModelFactory = component.viewModelFactory()
    val appComponent = component.appComponent
    analytics = appComponent.analyticsProvider.get()
    retryPolicy = appComponent.retryPolicyProvider.get()
    router = component.router()
  }

  override fun createViewModel(provider: ViewModelProvider): DailyWordViewModel =
      provider.get(DailyWordViewModelImpl::class)

  override fun onResume() {
    super.onResume()
    val vm = viewModel as DailyWordViewModelImpl
    // Clears listening on every resume, so coming back to the screen never leaves it in a
    // listening state.
    vm.isListening = false
  }

  override fun setupViews() {
    super.setupViews()

    // The fetch runs again each time the lifecycle reaches STARTED, not only on first setup.
    repeatOnLifecycleStarted { viewModel.fetchDailyWord() }
  }
}
