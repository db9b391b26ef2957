/*
 * Flow collector that takes each failure state's error and passes it to the chat view model, which
 * reports it with a message.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.reportErrorWithMessage
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FailureState

class ChatErrorReporter(
    private val viewModel: ChatViewModel,
) : FlowCollector<FailureState> {

    override suspend fun emit(value: FailureState) {
        viewModel.reportErrorWithMessage(value.error())
    }
}
