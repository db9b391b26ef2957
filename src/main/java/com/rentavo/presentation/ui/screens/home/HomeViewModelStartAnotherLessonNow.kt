/*
 * Logs the button press and sends locked users to the paywall. Otherwise it unlocks the next
 * lesson, opens the content library, and updates the daily card and home items.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.StartAnotherLessonNowButton
import unnamed.ToContentLibraryArgs

internal suspend fun HomeViewModel.startAnotherLessonNowBlock() {
    analyticsTracker.trackEvent(StartAnotherLessonNowButton.INSTANCE, null)
    if (navigateToPaywallIfLessonLocked()) return
    val home =
        homeRepository.unlockNextLesson().onFailure(this::reportError).getOrNull() ?: return
    val subscriptionState = subscriptionManager.getSubscriptionState(home.subscription)
    navigate(ToContentLibraryArgs(subscriptionState, home.isDisabled), null)
    updateDailyCardBackground()
    updateHomeItems(home, subscriptionState)
}
