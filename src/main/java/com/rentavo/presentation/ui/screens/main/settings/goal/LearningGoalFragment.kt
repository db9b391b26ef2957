/*
 * Hosts the learning-goal screen as a Compose fragment. It takes its dependencies from the
 * application's fragment component, gets LearningGoalViewModel from the provider, and renders
 * GoalsContent from three view-model state flows. Each goal tap writes a fresh set into
 * selectedGoalsState, which recomposes the list. Back and continue taps go straight to the view
 * model.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.Navigator

class LearningGoalFragment : ComposeFragment<LearningGoalViewModel>() {
    override fun injectDependencies(application: App) {
        val fragmentComponent = application.getFragmentComponent(requireActivity())

        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()

        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl

        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get() as Navigator

        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): LearningGoalViewModel {
        return viewModelProvider.get(LearningGoalViewModel::class)
    }

    /**
     * Always false, so this screen asks for the bottom navigation to stay hidden.
     */
    override fun isBottomNavVisible(): Boolean {
        return false
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // canContinue is collected without lifecycle awareness. The two flows below stop
        // collecting while the lifecycle is below STARTED.
        val canContinueValue by viewModel.canContinue.collectAsState()
        val selectedGoals by viewModel.selectedGoalsState.collectAsStateWithLifecycle()
        val goals by viewModel.goalsState.collectAsStateWithLifecycle()
        unnamed.GoalsContent(
            goals = goals,
            selectedGoals = selectedGoals,
            canContinue = canContinueValue,
            onClickBack = { viewModel.onClickBack() },
            onClickGoal = {
                val newSelectedGoals = viewModel.selectedGoalsState.value.toMutableSet()

                // the last selected goal cannot be deselected
                if (newSelectedGoals.contains(it)) {
                    // Example: with {A, B} selected, tapping A leaves {B}, and tapping B then
                    // changes nothing. A non-empty selection never becomes empty by tapping.
                    if (newSelectedGoals.size > 1) {
                        newSelectedGoals.remove(it)
                    }
                } else {
                    // There is no upper limit, so any unselected goal is added.
                    newSelectedGoals.add(it)
                }

                viewModel.selectedGoalsState.value = newSelectedGoals
            },
            onClickContinue = { viewModel.launchSaveAndContinue() },
            modifier = Modifier.background(color = MaterialTheme.colorScheme.background)
        )
    }
}
