/*
 * Sends LetsTalkClickEvent to the view model's analytics tracker, with null as the second
 * argument.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import unnamed.LetsTalkClickEvent

internal class TrackLetsTalkClick(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke() {
        viewModel.analyticsTracker.trackEvent(LetsTalkClickEvent, null)
    }
}
