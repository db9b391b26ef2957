/*
 * Records a pitch scenario choice in analytics, clears the loading flag, then returns
 * scenarioCreator's Result as it is.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import com.rentavo.domain.analytics.AnalyticsEvent.ChooseScenario.ScenarioType
import events.ChooseScenarioEvent

private suspend fun RolePlayViewModel.Impl.runPitchSelection(): Result<String> {
    analytics.track(ChooseScenarioEvent(ScenarioType.pitch), null)
    _isLoading.value = false
    return scenarioCreator()
}
