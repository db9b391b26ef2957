/*
 * Forwards every value of the hands-free replay handle into the given collector, suspending until
 * that flow completes.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CaptureActiveCollector(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emitAll(viewModel.handsFree.replayHandle)
    }
}
