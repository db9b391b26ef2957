package com.rentavo.presentation.features.streak.achieved_streaks

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Modifier2
import unnamed.ViewModelResolver

internal class DayStreakFragment : ComposeFragment<DayStreakViewModel>() {

    @Composable
    override fun ComposeContent(modifier: Modifier2) {
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        val streakDays = state.streakDays

        val streakActions = StreakActions(
            onClose = viewModel::onCloseClick,
            onShare = AchievedStreakShareListener(this),
            onContinue = viewModel::onStreakBtnClick,
        )

        // Day one gets its own content; every other streak length shows the summary.
        if (streakDays == 1) {
            StreakContent(state, streakActions)
        } else {
            StreakSummary(state, null, streakActions)
        }

        // The pop-up stays composed while isStreakAchieved is true; closing it goes through the
        // view model.
        if (state.isStreakAchieved) {
            StreakSharePopUp(streakDays, null, viewModel::onDismissStreakSharePopUp)
        }
    }

    override fun createViewModel(viewModelResolver: ViewModelResolver) =
        viewModelResolver.get(DayStreakViewModel::class)

    override fun isBottomNavVisible() = false

    override fun injectDependencies(applicationClass: App) {
        val fragmentComponent = applicationClass.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.analyticsProvider.get()
        bottomNavVisibilityController = appComponent.bottomNavControllerProvider.get()
        appLanguageController = fragmentComponent.createAppLanguageController()
    }

    /**
     * Every resume clears the share pop-up, so it is not shown again when the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onDismissStreakSharePopUp()
    }

    override fun setup() {
        super.setup()
        // fetchData runs each time the lifecycle reaches STARTED, so data is reloaded after every
        // return.
        repeatOnLifecycleStarted {
            viewModel.fetchData()
        }

    }
}
