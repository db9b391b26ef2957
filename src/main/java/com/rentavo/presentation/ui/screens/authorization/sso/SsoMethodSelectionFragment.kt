package com.rentavo.presentation.ui.screens.authorization.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.ComposeFragment
import unnamed.MapViewModelFactory
import unnamed.ScreenShownEvent
import unnamed.SsoMethodSelectionArgs
import unnamed.SsoMethodSelectionViewModel
import unnamed.SsoMethodSelectionViewModelFactory

class SsoMethodSelectionFragment :
  ComposeFragment<SsoMethodSelectionViewModel>() {

  private val navArgs: SsoMethodSelectionArgs by navArgs()

  override val hasBottomBar: Boolean = true

  override val hasBackButton: Boolean = true

  override val isFullscreen: Boolean
    get() = false

  @Composable
  override fun Content(modifier: Modifier) {
    // Collection follows the view lifecycle, so state updates are not collected while the fragment
    // is stopped.
    val state by viewModel.state.collectAsStateWithLifecycle()
    SsoMethodSelection(uiState = state, onIntent = viewModel::onIntent)
  }

  /**
   * Must request the same class that injectDependencies registers, because the factory map has no
   * other entry.
   */
  override fun createViewModel(viewModelProvider: ViewModelProvider) =
    viewModelProvider[SsoMethodSelectionViewModel::class]

  override fun setupViews() {
    super.setupViews()
    // The flow context from the navigation arguments goes into the screen-shown intent, after the
    // base setup in super.setupViews().
    viewModel.onIntent(ScreenShownEvent(navArgs.context))
  }

  /**
   * The factory map has one entry, so any other view model class requested here has no factory.
   */
  override fun injectDependencies(app: App) {
    val appComponent = app.component.appComponentImpl
    viewModelProviderFactory =
      MapViewModelFactory(
        ImmutableMap.of(
          SsoMethodSelectionViewModel::class.java,
          SsoMethodSelectionViewModelFactory(appComponent.analyticsProvider),
        )
      )
    analytics = appComponent.analyticsProvider.get()
    bottomNavVisibilityController = appComponent.navBarVisibilityManagerProvider.get()
    appLanguageController = AppLanguagesManager(
      appComponent.appDataStoreProvider.get(),
      appComponent.createUserGateway(),
      appComponent.createAuthDataSource(),
      appComponent.app,
      UpdateOnboardingInfoUseCase(appComponent.appDataStoreProvider.get()),
      appComponent.createSubscriptionUseCase(),
    )
  }
}
