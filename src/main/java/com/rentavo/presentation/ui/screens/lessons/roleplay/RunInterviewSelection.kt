/*
 * Records a job interview scenario choice in analytics, clears the loading flag, then returns
 * scenarioCreator's Result unchanged.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import com.rentavo.domain.analytics.AnalyticsEvent.ChooseScenario.ScenarioType
import events.ChooseScenarioEvent

private suspend fun RolePlayViewModel.Impl.runInterviewSelection(): Result<String> {
    analytics.track(ChooseScenarioEvent(ScenarioType.job_interview), null)
    _isLoading.value = false
    return scenarioCreator()
}
