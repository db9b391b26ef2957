/*
 * Records a meeting new people choice in analytics, clears the loading flag, then hands back
 * whatever Result scenarioCreator produces.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import com.rentavo.domain.analytics.AnalyticsEvent.ChooseScenario.ScenarioType
import events.ChooseScenarioEvent

private suspend fun RolePlayViewModel.Impl.runMeetingSelection(): Result<String> {
    analytics.track(ChooseScenarioEvent(ScenarioType.meeting_new_people), null)
    _isLoading.value = false
    return scenarioCreator()
}
