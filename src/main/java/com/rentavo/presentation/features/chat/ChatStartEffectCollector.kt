/*
 * Flow collector that asks the chat view model to emit its effect on every unit signal.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector

class ChatStartEffectCollector(
    private val viewModel: ChatViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.emitEffect()
    }
}
