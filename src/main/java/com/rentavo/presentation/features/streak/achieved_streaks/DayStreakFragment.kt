/*
 * Renders the achieved-streak screen in Compose from DayStreakViewModel's UI state, with a
 * first-day layout for a one-day streak and a summary layout otherwise. Close and continue are
 * handled by the view model, and share by a listener. The share pop-up is drawn over the screen
 * while the state flag is set. Data is fetched through the view model inside
 * repeatOnLifecycleStarted, and the pop-up flag is cleared on every resume.
 */
package com.rentavo.presentation.features.streak.achieved_streaks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.StreakSharePopUp

internal class DayStreakFragment : ComposeFragment<DayStreakViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        val streakDays = state.streakDays

        val streakActions = StreakActions(
            onClose = viewModel::onCloseClick,
            onShare = AchievedStreakShareListener(this, 0),
            onContinue = viewModel::onContinueClick,
        )

        // Only exactly one day gets the first-day content; zero, negative and multi-day streaks
        // all fall through to the summary.
        if (streakDays == 1) {
            StreakContent(state, streakActions)
        } else {
            StreakSummary(state, null, streakActions)
        }

        // The pop-up stays composed while showShareStreakPopUp is true (set by share); closing it
        // goes through the view model.
        if (state.showShareStreakPopUp) {
            StreakSharePopUp(streakDays, null, viewModel::onDismissStreakSharePopUp)
        }
    }

    override fun createViewModel(viewModelResolver: ViewModelProvider) =
        viewModelResolver.get(DayStreakViewModel::class)

    override fun isBottomNavVisible() = false

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // These casts throw ClassCastException if the component supplies objects of other types.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag on resume means a pop-up left open when the user moved away is not
        // shown again on return.
        viewModel.onDismissStreakSharePopUp()
    }

    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.fetchData()
        }

    }
}
