/*
 * Tracks a chat-started analytics event for the current chat, with the chat type mapped to an
 * analytics category, then asks the analytics tracker to load chat data. The event is tracked
 * before the load request is made.
 */
package com.rentavo.presentation.ui.screens.home.chat

import analytics.ChatDataLoadRequest
import analytics.ChatStartedAnalyticsEvent
import com.rentavo.domain.analytics.AnalyticsEvent

class ChatStartedLogger(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke() {
        val analyticsTracker = viewModel.analyticsTracker
        val chatData = viewModel.chatData

        // Chat types are matched by their declaration order
        val analyticChatType = when (chatData.actualChatType.ordinal) {
            0 -> AnalyticsEvent.ChatScreen.AnalyticChatType.classic
            1 -> AnalyticsEvent.ChatScreen.AnalyticChatType.scenario
            2 -> AnalyticsEvent.ChatScreen.AnalyticChatType.scenario_endless
            // Ordinals 1 and 3 both yield scenario, and any ordinal of 6 or more throws
            // NoWhenBranchMatchedException, so a new or reordered chat type needs a matching
            // branch here.
            3 -> AnalyticsEvent.ChatScreen.AnalyticChatType.scenario
            4 -> AnalyticsEvent.ChatScreen.AnalyticChatType.content_based
            5 -> AnalyticsEvent.ChatScreen.AnalyticChatType.practice_zone
            else -> throw NoWhenBranchMatchedException()
        }

        analyticsTracker.analytics.track(ChatStartedAnalyticsEvent(chatData.chatId, analyticChatType), null)
        analyticsTracker.load(ChatDataLoadRequest)
    }
}
