/*
 * Rebuilds the item list from onboarding info: a title, a spacer, then the goals ordered by
 * sortedWithGoalIds. Goals that yield no reason item are skipped.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import unnamed.Logs
import unnamed.OnboardingInfoEntity

internal suspend fun OnboardingReasonViewModel.updateScreenData(onboarding: OnboardingInfoEntity) {
    val targetedUserGoalVerticals = onboarding.userGoalVerticals.orEmpty()

    Logs.logger.debug(targetedUserGoalVerticals.joinToString())

    // Clearing first stops repeated calls from duplicating items.
    data.clear()

    data.add(title)
    data.add(spacer)

    data += targetedUserGoalVerticals
        .sortedWithGoalIds()
        .mapNotNull { it.toReasonItem() }

    // With exactly six goals the extra goal item is appended as well
    if (targetedUserGoalVerticals.size == 6) {
        // A null extra item is skipped, and any other goal count adds nothing.
        extraGoal.toReasonItem()?.let { data.add(element = it) }
    }
}
