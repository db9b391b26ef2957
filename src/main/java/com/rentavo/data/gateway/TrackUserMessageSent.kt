/*
 * Reports a sent user message to analytics, then saves it and clears the HTTP chat debug flag.
 */
package com.rentavo.data.gateway

import analyticsevents.UserMessageSentEvent
import chatmodels.UserMessage
import com.rentavo.domain.analytics.AnalyticsEvent.UserMessageSent.AnalyticsMsgType

suspend fun ChatRepositoryImpl.handleUserMessage(
    userText: String,
    message: UserMessage,
) {
    // Word count splits on single spaces, so "hi  there" with two spaces counts 3, and an empty
    // text counts 1.
    analyticsTracker.track(
        UserMessageSentEvent(
            hasHint = message.didNeedHint,
            wordsCount = message.text.split(" ").size,
            // A message that carries audio was spoken.
            msgType = if (message.audio != null) AnalyticsMsgType.voice else AnalyticsMsgType.text,
        ),
        null,
    )
    chatDataSource.saveUserMessage(userText, message)
    didDebugNetworkHttpChat = false
}
