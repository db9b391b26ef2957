/*
 * Shows the streak-repair screen and loads the streak into the view model's state. Each time the
 * fragment reaches STARTED, setupViews runs the streak use case and fills mutableUiState and the
 * milestone fields; Content draws nothing until that state is non-null. Button callbacks log
 * analytics and then navigate, and the share callback goes to the onShareStreakClick extension.
 * Both the pop-up dismissal and onResume clear isSharing after a 700 ms delay, undoing the flag
 * that the share path sets.
 */
package com.rentavo.presentation.features.streak.repairing

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.features.streak.StreakGoalStatusUi
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.ComposeFragment
import unnamed.Navigator
import androidx.lifecycle.ViewModelProvider
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.RepairStreakContent
import unnamed.RepairStreakDirectionsToSetGoalSuccess
import unnamed.RepairStreakToSetGoalArgs
import unnamed.RepairStreakViewModel
import unnamed.StreakRepairCloseButton
import unnamed.StreakRepairContinueButton
import unnamed.StreakRepairScreenShown
import unnamed.StreakSharePopUp
import unnamed.toUiState

class RepairStreakFragment : ComposeFragment<RepairStreakViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Null until the first successful streak load in setupViews.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        uiState?.let { unwrappedUiState ->
            RepairStreakContent(
                uiState = unwrappedUiState,
                onCloseButtonClick = {
                    viewModel.analytics.trackEvent(StreakRepairCloseButton, null)
                    viewModel.navigateBack(null)
                },
                onShareStreakClick = { bitmap: Bitmap ->
                    viewModel.onShareStreakClick(requireActivity(), bitmap)
                },
                onContinueButtonClick = {
                    viewModel.analytics.trackEvent(StreakRepairContinueButton.INSTANCE, null)
                    val goals = viewModel.mutableUiState.value?.goals
                    val hasActiveGoal = !goals.isNullOrEmpty() && goals.any { goal ->
                        goal.status == StreakGoalStatusUi.ACTIVE
                    }
                    val currentStreak = viewModel.mutableUiState.value?.currentStreak
                    val currentStreakHasAssociatedGoal = !goals.isNullOrEmpty() && goals.any { goal ->
                        goal.goalDays == currentStreak
                    }

                    // A three-day streak without an active goal leads to goal setup first
                    when {
                        // This branch is checked first, so a 3-day streak with no ACTIVE goal
                        // always opens goal setup, even if some goal has goalDays == 3.
                        !hasActiveGoal && currentStreak == 3 -> {
                            viewModel.navigate(
                                RepairStreakToSetGoalArgs(AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.three_days_streak), null
                            )
                        }
                        // E.g. a streak of 7 with a goal whose goalDays is 7 opens the success
                        // screen; with no match, the screen just closes.
                        currentStreakHasAssociatedGoal -> {
                            viewModel.navigate(RepairStreakDirectionsToSetGoalSuccess(), null)
                        }
                        else -> viewModel.navigateBack(null)
                    }
                },
                isRepairEnabled = viewModel.isRepairEnabled.collectAsStateWithLifecycle().value,
                milestoneTextOption = viewModel.milestoneText.collectAsStateWithLifecycle().value
                    .takeIf { viewModel.mutableMilestoneTextOption.collectAsStateWithLifecycle().value },
                isCloseButtonVisible = viewModel.isCloseVisible.collectAsStateWithLifecycle().value,
            )

            val isSharePopUpVisible by viewModel.isSharePopUpVisible.collectAsStateWithLifecycle()
            if (isSharePopUpVisible) {
                StreakSharePopUp(
                    streak = unwrappedUiState.currentStreak,
                    isStreakExtended = null,
                    onDismiss = {
                        viewModel.launchAction {
                            // Same 700 ms reset as in onResume.
                            delay(700L)
                            viewModel.isSharing.value = false
                        }
                    }
                )
            }
        }
    }

    override fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun injectDependencies(app: App) {
        // The fragment component is built per activity and supplies the view model factories and
        // controllers set below.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): RepairStreakViewModel {
        return viewModelProvider[RepairStreakViewModel::class]
    }

    /**
     * Runs on every resume, including a return to this screen after the share flow, so isSharing
     * does not stay true.
     */
    override fun onResume() {
        super.onResume()
        viewModel.launchAction {
            delay(700L)
            viewModel.isSharing.value = false
        }
    }

    override fun setupViews() {
        super.setupViews()
        viewModel.analytics.trackEvent(StreakRepairScreenShown, null)
        // The block restarts on every return to STARTED, so the streak is reloaded each time
        // without forcing a refresh.
        repeatOnLifecycleStarted {
            viewModel.launchAction {
                viewModel.streakUseCase.invoke(forceRefresh = false)
                    .onSuccess { streakInfo ->
                        val mappedStreakInfo = streakInfo.toUiState()
                        // The whole UI state is replaced, not merged.
                        viewModel.mutableUiState.update { mappedStreakInfo }
                        val isMilestone =
                            viewModel.milestoneUseCase.isMilestone(mappedStreakInfo.currentStreak)
                        viewModel.mutableMilestoneTextOption.value = isMilestone
                        viewModel.mutableMilestoneText.value =
                            viewModel.milestoneUseCase.milestoneTexts.random()
                        viewModel.launchAction {
                            // Marks the card animation as played 300 ms after the data arrives.
                            delay(300L)
                            viewModel.isCardAnimationPlayed.value = true
                        }
                    }.onFailure { throwable ->
                        viewModel.reportError(throwable)
                    }
            }
        }
    }
}
