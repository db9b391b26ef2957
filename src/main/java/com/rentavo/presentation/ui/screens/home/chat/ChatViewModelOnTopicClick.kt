/*
 * Counts a topic click, reports it with the topic's title and the new count, then selects the
 * topic unless the count has already passed five.
 */
package com.rentavo.presentation.ui.screens.home.chat

import events.TopicClickedEvent
import events.TopicsLimitExceededEvent

internal fun ChatViewModel.onTopicClick(topicId: String) {
    val topics = topicsFlow.value
    val onTopicsDisable = { onTopicsDisable() }

    // Incremented before tracking, so the first click is reported with count 1.
    delegate.topicCount++
    val title = topics.firstOrNull { it.id == topicId }?.title ?: ""
    delegate.analyticsTracker.track(TopicClickedEvent(title, delegate.topicCount), null)
    val topicCount = delegate.topicCount
    // The fifth click disables topics, later clicks are only reported
    when {
        topicCount == 5 -> {
            onTopicsDisable()
            // Selection runs after disabling, so the fifth topic is still selected.
            delegate.repository.selectTopic(topicId)
        }
        topicCount > 5 -> {
            delegate.analyticsTracker.track(TopicsLimitExceededEvent, null)
        }
        else -> {
            delegate.repository.selectTopic(topicId)
        }
    }
}
