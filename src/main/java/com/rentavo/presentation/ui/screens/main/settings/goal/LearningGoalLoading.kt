package com.rentavo.presentation.ui.screens.main.settings.goal

import androidx.lifecycle.viewModelScope
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.presentation.ui.core.launchSingleAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.GoalItemUiModel

/** Some goal is selected and the selection is not the one the screen started with. */
internal fun LearningGoalViewModel.canContinueFlow(selection: Flow<Set<GoalItemUiModel>>): StateFlow<Boolean> =
    selection
        .map { selected -> selected.isNotEmpty() && selected.map { it.value.userGoalId }.toSet() != selectedGoals }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

/** Loads the learner's goals (LearningGoalScreenDataLoader); a failure goes to showError. */
internal fun LearningGoalViewModel.launchGoalsLoad(): Job =
    launchSingleAction(onError = { LearningGoalScreenDataErrorHandler(this)(it) }) { LearningGoalScreenDataLoader(this)() }

/** Back: the selected goals are saved first, so a save that throws leaves the learner here. */
internal fun LearningGoalViewModel.launchSaveAndBack(): Job = viewModelScope.launch {
    runCatching {
        val goalIds = selectedGoalsState.value.map { it.value.userGoalId }
        (savedState as UserGatewayImpl).updateUserGoals(goalIds, 2)
        navigateBack(null)
    }.onFailure { showError(it) }
}

/** Continue: the selected goals are saved (saveSelectedLearningGoals), then the screen goes back; a failure goes to showError. */
internal fun LearningGoalViewModel.launchSaveAndContinue(): Job =
    launchSingleAction(onError = { OnNextButtonErrorHandler(this)(it) }) { saveSelectedLearningGoals(); onNextButtonCompleted(Unit) }
