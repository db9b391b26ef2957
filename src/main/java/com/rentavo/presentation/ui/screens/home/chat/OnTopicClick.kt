/*
 * Counts each topic click on the shared tracker and logs it with the topic title, then selects the
 * topic until the click limit is passed.
 */
package com.rentavo.presentation.ui.screens.home.chat

import analyticsevents.TopicClickLimitExceededEvent
import analyticsevents.TopicClickedEvent

internal suspend fun ChatViewModelImpl.onTopicClick(topicId: String) {
    val tracker = chatAnalyticsTracker
    val topics = topicsHolder.topicsFlow.value
    val onTopicsDisable = {
        topicsHolder.setTopicsState(
            isVisible = false,
            isEnabled = false,
            topicMode = TopicMode.DISABLED
        )
    }
    // The count goes up before logging, so the first click logs 1.
    tracker.topicClickCount++
    val topic = topics.firstOrNull { it.id == topicId }
    // An unknown id is logged with an empty title.
    val title = topic?.title ?: ""
    tracker.analytics.logEvent(TopicClickedEvent(title, tracker.topicClickCount), null)
    val clickCount = tracker.topicClickCount
    // The fifth click disables the topics; any later click is only logged
    if (clickCount == 5) {
        // The topics are hidden and disabled, yet the fifth topic is still selected.
        onTopicsDisable()
        tracker.chatRepository.selectTopic(topicId)
    } else if (clickCount > 5) {
        tracker.analytics.logEvent(TopicClickLimitExceededEvent, null)
    } else {
        tracker.chatRepository.selectTopic(topicId)
    }
}
