/*
 * Hands the subscription, which may be null, to paywall.observeState and returns the
 * SubscriptionState that call produces.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.presentation.SubscriptionState
import unnamed.ReplayMeta

internal suspend fun OnboardingCraftingExperienceViewModel.observeRevenueState(
    subscription: ReplayMeta?,
): SubscriptionState = paywall.observeState(subscription = subscription)
