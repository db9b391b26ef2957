/*
 * Records the create-your-own choice as a role-play selection analytics event with the custom
 * value, passing null as the second argument.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.analytics.AnalyticsEvent.RolePlaySelections
import unnamed.RolePlaySelectionsEvent
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onCreateYourOwnClickTrack() {
    analyticsTracker.trackEvent(RolePlaySelectionsEvent(RolePlaySelections.custom), null)
}
