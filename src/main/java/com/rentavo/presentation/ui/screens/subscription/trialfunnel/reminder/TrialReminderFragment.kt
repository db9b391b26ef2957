/*
 * Shows the trial reminder screen in Compose and routes its intents. The view model's UI state is
 * collected with lifecycle awareness. Closing and continuing both navigate to the main graph. The
 * translate intent toggles the language code and tracks the change. injectDependencies fills the
 * view model factory and the analytics, navigation and language fields from the fragment component
 * of the host activity. createViewModel then takes the view model from the given provider.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.doSingleAction

import unnamed.ComposeFragment
import unnamed.Logger
import unnamed.Navigator
import unnamed.NavigateToDestination
import unnamed.PaywallTrialTranslateBtnClicked
import unnamed.TrialReminderCloseIntent
import unnamed.TrialReminderContinueIntent
import unnamed.TrialReminderScreen
import unnamed.TrialReminderTrackIntent

class TrialReminderFragment : ComposeFragment<TrialReminderViewModel>() {
  @Composable
  override fun Content(modifier: Modifier) {
    // Reading value here makes the composable recompose on each new state, and collection pauses
    // while the lifecycle is below started.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    TrialReminderScreen(state) { intent ->
      Logger.info("intent [trial-reminder]: $intent")
      when (intent) {
        // Close and continue lead to the same destination and pass no extra argument.
        TrialReminderCloseIntent -> viewModel.navigate(NavigateToDestination(R.id.navMainGraph), null)
        TrialReminderContinueIntent -> viewModel.navigate(NavigateToDestination(R.id.navMainGraph), null)
        TrialReminderTrackIntent -> {
          // The translate button: the texts switch language and the switch is tracked with both
          // codes; a failure is shown as an error instead of being thrown.
          viewModel.doSingleAction(
            name = intent.toString(),
            onError = { e -> viewModel.showError(e) },
            action = {
              val (current, next) = viewModel.languageCodeStateHandler.toggleLanguageCode()
              viewModel.analyticsTracker.trackEvent(PaywallTrialTranslateBtnClicked(current, next), null)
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
    // These casts fail at runtime if the providers return objects of other types.
    analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
    bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
    appLanguageController = component.createAppLanguagesManager()
  }

  override fun createViewModel(provider: ViewModelProvider) = provider.get(TrialReminderViewModel::class)
}
