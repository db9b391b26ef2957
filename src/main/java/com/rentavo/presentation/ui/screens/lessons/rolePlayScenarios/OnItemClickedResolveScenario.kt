/*
 * Resolves a tapped scenario: a premium-locked item opens the middle paywall, while any other item
 * is fetched, mapped to a scenario item that carries the list's small image, and opened on the
 * role-play scenario screen.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import unnamed.ActionRolePlayFragmentToMiddlePaywallFragment
import unnamed.ActionRolePlayFragmentToRolePlayScenario
import unnamed.RolePlayViewModelImpl
import unnamed.ScenarioItemMapper

// Returns Unit when the paywall is shown, otherwise the fetch result.
internal suspend fun RolePlayViewModelImpl.onItemClickedResolveScenario(
    scenarioId: String,
    isPremiumLocked: Boolean,
): Any {
    // The busy state is set before either branch runs, and onItemClickedTrack is the function that
    // calls clearBusy.
    setBusy()
    return if (isPremiumLocked) {
        navigate(
            ActionRolePlayFragmentToMiddlePaywallFragment(
                OpeningContext.scenario,
            ),
            null,
        )
        Unit
    } else {
        // onSuccess returns the original Result, so a failed fetch goes back to the caller without
        // any navigation.
        contentLibraryUseCase.fetchScenario(scenarioId).onSuccess { scenario ->
            val smallImageUrl = categories.value.find { it.itemId == scenarioId }?.imageUrl ?: ""
            val scenarioItem =
                ScenarioItemMapper
                    .toScenarioItem(scenario)
                    .withSmallImageUrl(smallImageUrl)
            navigate(ActionRolePlayFragmentToRolePlayScenario(scenarioItem), null)
        }
    }
}
