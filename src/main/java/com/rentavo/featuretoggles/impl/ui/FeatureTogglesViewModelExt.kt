package com.rentavo.featuretoggles.impl.ui

import intents.FeatureTogglesIntent
import intents.FilterSelection
import intents.OptionSelected
import intents.OverrideCleared
import intents.QueryChanged
import intents.RefreshClicked
import intents.ResetAllClicked
import intents.ToggleReset
import intents.ToggleSwitched
import intents.ValueEntered
import kotlinx.coroutines.flow.update

/**
 * Dispatches a screen intent: query and filter changes update the repository state directly,
 * every other intent runs as a coroutine with its own error callback.
 */
fun FeatureTogglesViewModel.onIntent(intent: FeatureTogglesIntent) = when (intent) {
    is ToggleSwitched -> launchSuspend({ switchToggle(intent) }, {})
    is ValueEntered -> launchSuspend({ enterValue(intent) }, {})
    is OverrideCleared -> launchSuspend({ clearOverride(intent) }, {})
    is OptionSelected -> launchSuspend({ selectOption(intent) }, {})
    is ToggleReset -> launchSuspend({ resetToggle(intent) }, {})
    is QueryChanged -> {
        // Query changes are written straight into the state flow without launching a coroutine,
        // replacing the previous query with the intent's value.
        repository.query.update { intent.query }
    }
    is FilterSelection -> {
        // The intent's filters replace the previous filter value as a whole.
        repository.filters.update { intent.filters }
    }
    is ResetAllClicked -> launchSuspend({ resetAll() }, {})
    is RefreshClicked -> launchSuspend({ refresh() }, {})
}.let {}
