/*
 * Records a custom scenario choice and clears loading; unlike the other selections it calls no
 * scenarioCreator.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import com.rentavo.domain.analytics.AnalyticsEvent.ChooseScenario.ScenarioType
import events.ChooseScenarioEvent

private fun RolePlayViewModel.Impl.runYourOwnSelection() {
    analytics.track(ChooseScenarioEvent(ScenarioType.custom), null)
    _isLoading.value = false
}
