/*
 * Handles a tap on a settings row by branching on the ordinal of the item's kind. Most kinds
 * navigate through the SettingsViewModel looked up for the owner's fragment, and two open a URL
 * taken from a string resource. One sends a refresh and then routes by subscription state, and one
 * closes through the owner's onDismiss.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import com.rentavo.domain.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.ui.screens.main.settings.SettingsActions
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import core.UnitResult
import events.SettingsEvent
import functions.Action0
import kotlin.jvm.internal.Lambda
import navigation.NavigationAction
import navigation.NavigationCommand
import settingsmodel.OpenPaywall
import settingsmodel.SettingItem
import settingsmodel.SettingsState
import settingsmodel.SettingsViewModel

internal class SettingButtonClickLambda(private val owner: SettingsActions, private val setting: SettingItem)
    : Lambda<UnitResult>(0), Action0<UnitResult> {
    override fun invoke(): UnitResult {
        // Branches are keyed by enum position, so reordering the kind's constants changes which
        // action runs. Ordinals outside 0 to 10 do nothing.
        when (setting.kind.ordinal) {
            0 -> SettingsFragment.viewModelOf(owner.fragment)
            1 -> (SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel).navigate(NavigationAction(2131362223))
            2 -> (SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel).navigate(NavigationAction(2131362219))
            3 -> (SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel).navigate(NavigationAction(2131362218))
            4 -> (SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel).navigate(NavigationAction(2131362224))
            5 -> (SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel).navigate(NavigationAction(2131362237))
            6 -> {
                val fragment = owner.fragment
                // requireContext needs the fragment to be attached at the moment the tap is
                // handled.
                val url = fragment.requireContext().getString(2132017599)
                SettingsFragment.openUrl(fragment, url)
            }
            7 -> {
                val fragment = owner.fragment
                val url = fragment.requireContext().getString(2132017600)
                SettingsFragment.openUrl(fragment, url)
            }
            8 -> (SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel).navigate(NavigationAction(2131362238))
            9 -> {
                val viewModel = SettingsFragment.viewModelOf(owner.fragment) as SettingsViewModel
                val event = SettingsEvent.Refresh
                // The refresh event is pushed before the subscription state is read from the state
                // flow's current value.
                viewModel.events.onNext(event, null)
                val subscriptionState = (viewModel.state.flow.value as SettingsState).subscriptionState
                val command: NavigationCommand
                // Free users are sent to the paywall, and Premium or PremiumForFree users go to a
                // fixed destination. Any other subscription state navigates nowhere.
                if (subscriptionState == SubscriptionState.Free) {
                    val openingContext = OpeningContext.onboarding
                    command = OpenPaywall()
                    viewModel.navigate(command)
                } else if (subscriptionState is SubscriptionState.Premium ||
                    subscriptionState == SubscriptionState.PremiumForFree
                ) {
                    command = NavigationAction(2131361888)
                    viewModel.navigate(command)
                }
            }
            // This kind closes through the owner rather than the view model.
            10 -> owner.onDismiss()
        }
        return UnitResult.INSTANCE
    }
}
