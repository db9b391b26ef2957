/*
 * Drives a streak goal screen. Goals and the selected goal are exposed as read-only StateFlows
 * backed by mutable ones, and a click only records the selection. Committing runs commitStreakGoal
 * through launchSingleAction, setting busy state on start, clearing it on finish and showing any
 * error. Dismissing logs an analytics event and then navigates on a route chosen by flags assigned
 * from outside.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalDto
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.goals.commitStreakGoal
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StreakNavigationViewModel(
    val streakUseCase: StreakUseCase,
    val analytics: AnalyticsImpl
) : NavDirectionsViewModelImpl() {
    /**
     * In navigateAfterStreak, a null flag is treated the same as false.
     */
    var isStreakCompleted: Boolean? = null
    var isRepairNeeded: Boolean? = null
    var goalContext: SetGoalContext? = null

    /** The goals offered (the streak's goal configuration). */
    val goalsState = MutableStateFlow<List<StreakGoalDto>>(emptyList())
    val goals: StateFlow<List<StreakGoalDto>> = goalsState.asStateFlow()

    val boolState = MutableStateFlow(false)
    val boolFlow: StateFlow<Boolean> = boolState.asStateFlow()

    /** The goal chosen. */
    val nullableState = MutableStateFlow<StreakGoalDto?>(null)
    val nullableFlow: StateFlow<StreakGoalDto?> = nullableState.asStateFlow()

    val confirmedState = MutableStateFlow(false)
    val confirmedFlow: StateFlow<Boolean> = confirmedState.asStateFlow()

    /**
     * This only records the selection; nothing is committed until onCommitedButtonClick.
     */
    fun onGoalClick(goal: StreakGoalDto) {
        nullableState.value = goal
    }

    /** Sets the chosen goal, busy meanwhile. */
    fun onCommitedButtonClick() {
        launchSingleAction(onError = { showError(it) }, onStart = { setBusy() }, onFinish = { clearBusy() }) {
            commitStreakGoal()
        }
    }

    fun navigateAfterStreak() {
        analytics.trackEvent(StreakSetGoalScreenDismissButton.INSTANCE, null)

        // Repair is checked first, so if both flags are true the repair screen wins. If both flags
        // are null or false, the screen just goes back one step. The boolean passed to
        // navigateBackTo is true for repair and false for home.
        when {
            isRepairNeeded == true -> {
                navigateBackTo(R.id.repairStreakFragment, true)
            }
            isStreakCompleted == true -> {
                navigateBackTo(R.id.fragment_home, false)
            }
            else -> {
                navigateBack(null)
            }
        }
    }

}
