/*
 * Logs an analytics event recording that the user viewed the ForYou tab, passing null as the
 * second argument.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.analytics.AnalyticsEvent.RolePlayActions
import unnamed.RolePlayActionsEvent
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onForYouClickTrack() {
    analyticsTracker.trackEvent(RolePlayActionsEvent(RolePlayActions.view_for_you), null)
}
