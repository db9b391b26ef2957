package com.rentavo.presentation.ui.screens.home.chat

import analytics.ChatMessageSentAnalyticsEvent
import unnamed.Logger
import messages.LooraResponse

class ChatMessagesLogger(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke(input: List<Messages>) {
        val analyticsTracker = viewModel.analyticsTracker
        val chatData = viewModel.chatData

        val rentavoResponses: List<LooraResponse> = input.filterIsInstance<LooraResponse>()
        // Only the first Rentavo response of the chat is tracked, once
        if (!analyticsTracker.sent) {
            // Fires only when exactly one Rentavo response is present; two or more leave sent false.
            if (rentavoResponses.size == 1) {
                // Throws if that response's text is null, leaving sent false.
                analyticsTracker.analytics.track(
                    ChatMessageSentAnalyticsEvent(
                        chatData.chatId,
                        chatData.actualChatType.name,
                        rentavoResponses.firstNotNullOf { it.text },
                    ),
                    null,
                )
                analyticsTracker.sent =
                    true
            }
        }
        // Messages are saved on every call, tracked or not.
        analyticsTracker.saveMessages(input)
    }
}

class ChatMessagesErrorLogger(
    private val logger: Logger,
) {

    suspend operator fun invoke(throwable: Throwable) {
        logger.log(throwable)
    }
}
