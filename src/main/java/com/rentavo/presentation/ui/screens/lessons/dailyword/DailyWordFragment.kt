/*
 * Hosts the daily word screen in Compose: Content collects the view model's uiState and transcript
 * and passes them to DailyWordContent with a fixed drawable, gradient and flags. The audio and
 * "let's talk" clicks go back to the view model. injectDependencies takes the view model factory
 * and screen helpers from the app's fragment component, and setupViews asks the view model to
 * fetch the daily word through repeatOnLifecycleStarted.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.AppHelpers2
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.Navigator

/**
 * Thin host. Observes the view model's StateFlows and forwards events to the view model.
 */
class DailyWordFragment : ComposeFragment<DailyWordViewModelImpl>() {

  @Composable
  override fun Content(modifier: Modifier) {
    val vm = viewModel
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the content.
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

  override fun isBottomNavVisible(): Boolean = false

  override fun injectDependencies(app: App) {
    val component = app.getFragmentComponent(requireActivity())
    viewModelProviderFactory = component.buildViewModelFactoryMap()
    val appComponent = component.appComponent
    // These casts throw ClassCastException if the component provides objects of another type.
    analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
    bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
    appLanguageController = component.createAppLanguagesManager()
  }

  override fun createViewModel(provider: ViewModelProvider): DailyWordViewModelImpl =
      provider.get(DailyWordViewModelImpl::class)

  override fun onResume() {
    super.onResume()
    val vm = viewModel
    // This runs after super.onResume, so the flag is cleared each time the screen returns to the
    // foreground.
    vm.isListening = false
  }

  override fun setupViews() {
    super.setupViews()

    repeatOnLifecycleStarted { viewModel.fetchDailyWord() }
  }
}
