/*
 * Routes the create-your-own action to one of two screens, passing null as the second navigate
 * argument in both cases.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import unnamed.ActionRolePlayFragmentToMiddlePaywallFragment
import unnamed.NavigateToDestination
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onCreateYourOwnClickNavigate(isRolePlayScenario: Boolean) {
    // When true, the middle paywall opens with the scenario opening context; when false, the user
    // goes straight to the create-role-play screen through the action id.
    if (isRolePlayScenario) {
        navigate(
            ActionRolePlayFragmentToMiddlePaywallFragment(OpeningContext.scenario),
            null,
        )
    } else {
        navigate(NavigateToDestination(R.id.action_rolePlayFragment_to_createRolePlayFragment), null)
    }
}
