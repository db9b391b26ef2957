/*
 * Waits on a feature state flow for a terminal state and returns the visemes instance it carries,
 * or null if an error state comes first.
 */
package com.rentavo.dynamic_feature

import DynamicFeatureErrorState
import Feature
import VisemeEvent
import com.rentavo.avatar.visemes.core.api.VisemesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

suspend fun <T : VisemesApi> StateFlow<Feature>.awaitInstanceOrNull(): T? {
    val terminalState: suspend (Feature) -> Boolean = { state ->
        when (state) {
            is VisemeEvent -> true
            else -> state is DynamicFeatureErrorState
        }
    }
    // Suspends until a VisemeEvent or error state arrives; loading and any other states are
    // skipped.
    val state = first(terminalState)
    @Suppress("UNCHECKED_CAST")
    return (state as? VisemeEvent)?.instance as T?
}
