package com.rentavo.featuretoggles.impl.ui

import xo.ClearOverrides
import xo.FeatureTogglesIntent
import xo.FilterSelection
import xo.QueryChanged
import xo.ResetAndRestart
import xo.ResetFeatures
import xo.SaveChanges
import xo.SetFeatureState
import xo.SetInput
import xo.SetJson
import xo.SetSingleChoice
import kotlinx.coroutines.flow.update

/**
 * Dispatches a screen intent: query and filter changes update the repository state directly,
 * every other intent runs as a coroutine with its own error callback.
 */
fun FeatureTogglesViewModel.onIntent(intent: FeatureTogglesIntent) = when (intent) {
    is SetFeatureState -> launchSuspend({ setFeatureState(intent) }, {})
    is SetInput -> launchSuspend({ setInput(intent) }, {})
    is ClearOverrides -> launchSuspend({ clearOverrides(intent) }, {})
    is SetSingleChoice -> launchSuspend({ setSingleChoice(intent) }, {})
    is SetJson -> launchSuspend({ setJson(intent) }, {})
    is QueryChanged -> {
        // Query changes are written straight into the state flow without launching a coroutine,
        // replacing the previous query with the intent's value.
        repository.query.update { intent.query }
    }
    is FilterSelection -> {
        // The intent's filters replace the previous filter value as a whole.
        repository.filters.update { intent.filters }
    }
    is SaveChanges -> launchSuspend({ repository.saveChanges() }, {})
    is ResetFeatures -> launchSuspend({ resetFeatures() }, {})
    is ResetAndRestart -> launchSuspend({ resetAndRestart() }, {})
}.let {}
