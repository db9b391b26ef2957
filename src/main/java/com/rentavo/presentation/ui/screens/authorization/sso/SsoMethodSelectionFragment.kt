/*
 * Hosts the SSO method selection screen in Compose. The screen renders the view model's state and
 * passes UI intents straight to its onIntent. After the views are set up, the fragment reports the
 * screen as shown, using the context passed in the navigation arguments. Dependencies, including
 * the view model factory, come from the activity's fragment component.
 */
package com.rentavo.presentation.ui.screens.authorization.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.ScreenShownEvent
import unnamed.SsoMethodSelectionArgs
import unnamed.SsoMethodSelectionViewModel

class SsoMethodSelectionFragment :
  ComposeFragment<SsoMethodSelectionViewModel>() {

  private val navArgs: SsoMethodSelectionArgs by navArgs()

  /**
   * The bottom navigation stays hidden while this screen is shown.
   */
  override fun isBottomNavVisible(): Boolean = false

  @Composable
  override fun Content(modifier: Modifier) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes on each new state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    SsoMethodSelection(uiState = state, onIntent = viewModel::onIntent)
  }

  override fun createViewModel(viewModelProvider: ViewModelProvider) =
    viewModelProvider[SsoMethodSelectionViewModel::class]

  override fun setupViews() {
    super.setupViews()
    // Sent after super.setupViews(), so the navigation context reaches the view model once the
    // views exist.
    viewModel.onIntent(ScreenShownEvent(navArgs.context))
  }

  override fun injectDependencies(app: App) {
    // As the start screens inject: the activity's view model factory map builds the view model.
    val component = app.getFragmentComponent(requireActivity())
    viewModelProviderFactory = component.buildViewModelFactoryMap()
    analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
    bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
    appLanguageController = component.createAppLanguagesManager()
  }
}
