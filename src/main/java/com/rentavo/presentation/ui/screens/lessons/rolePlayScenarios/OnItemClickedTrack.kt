/*
 * Clears the busy state set by onItemClickedResolveScenario, then logs a role-play selection
 * analytics event with the pre_defined value.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.analytics.AnalyticsEvent.RolePlaySelections
import unnamed.RolePlaySelectionsEvent
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onItemClickedTrack() {
    clearBusy()
    analyticsTracker.trackEvent(RolePlaySelectionsEvent(RolePlaySelections.pre_defined), null)
}
