/*
 * Handles a flow failure by ignoring the collector and passing the throwable to the view model's
 * error method.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.flow.FlowCollector

class ChatHandsFreeModeErrorHandler(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        viewModel.error(throwable)
    }
}
