package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R

import unnamed.ComposeFragment
import unnamed.Logger2
import unnamed.Modifier2
import unnamed.Navigator
import unnamed.NavigateToDestination
import unnamed.SubscriptionAnalyticsEvent
import unnamed.TrialReminderCloseIntent
import unnamed.TrialReminderContinueIntent
import unnamed.TrialReminderScreen
import unnamed.TrialReminderTrackIntent
import unnamed.ViewModelProvider

class TrialReminderFragment : ComposeFragment<TrialReminderViewModel>() {
  @Composable
  override fun Content(modifier: Modifier2) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // state can lag while the screen is in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    TrialReminderScreen(state) { intent ->
      Logger2.info("intent [trial-reminder]: $intent")
      when (intent) {
        // Close and continue both go to the main graph with no extra arguments.
        TrialReminderCloseIntent -> viewModel.navigate(NavigateToDestination(R.id.navMainGraph), null)
        TrialReminderContinueIntent -> viewModel.navigate(NavigateToDestination(R.id.navMainGraph), null)
        TrialReminderTrackIntent -> {
          // Tracking runs through doSingleAction, so a failure to look up the product and offer
          // ids, or a failure to track, is shown as an error instead of being thrown.
          viewModel.doSingleAction(
            intent = intent.toString(),
            onError = { e -> viewModel.showError(e) },
            action = {
              val (productId, offerId) = viewModel.subscriptionRepository.getProductAndOfferIds()
              viewModel.analyticsTracker.track(SubscriptionAnalyticsEvent(productId, offerId), null)
            },
          )
        }
      }
    }
  }

  override fun injectDependencies(app: App) {
    val component = app.getFragmentComponent(requireActivity())
    viewModelProviderFactory = component.buildViewModelFactoryMap()

    val appComponent = component.appComponent
    // Both get() results are cast, so a different bound type throws ClassCastException when
    // dependencies are injected.
    analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
    bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
    appLanguageController = component.appLanguageController()
  }

  override fun createViewModel(provider: ViewModelProvider) = provider.get(TrialReminderViewModel::class)
}
