/*
 * Turns the Boolean session source into a snapshot flow and passes its values to a collector built
 * from the user, home and profile holders and the event callback.
 */
package com.rentavo.presentation.ui.screens.home

import androidx.compose.runtime.snapshotFlow
import kotlin.Unit
import unnamed.FlowOperators
import unnamed.ObservableValue
import unnamed.SnapshotReader
import unnamed.StateFlowCollector
import unnamed.ValueHolder

internal class HomeAnalyticsEffectCollector(
    private val sessionSource: ObservableValue<Boolean>,
    private val userState: ValueHolder,
    private val homeState: ValueHolder,
    private val onEvent: () -> Unit,
    private val profileState: ValueHolder,
) {
    // Observes the session source through a snapshot flow and hands every value to the collector.
    suspend fun collectAnalytics() {
        // Collect is terminal, so this suspends the caller until the flow ends or its coroutine is
        // cancelled.
        FlowOperators.wrap(snapshotFlow(SnapshotReader(sessionSource, 1)))
            .collect(StateFlowCollector(userState, homeState, onEvent, profileState, 2))
    }
}
