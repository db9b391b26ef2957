/*
 * Forwards the takeaway flow for one id and word pair to a collector.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<TakeawayVisualModel?>.emitTakeawayPairFlow(pair: Pair<String, String>, viewModel: TakeawayViewModel) {
    val (id, word) = pair
    // Suspends until that flow completes.
    emitAll(takeawayFlow(viewModel, id, word))
}
