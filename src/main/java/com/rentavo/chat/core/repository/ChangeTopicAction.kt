/*
 * Posts a topic-change signal tagged with the caller's own message index.
 */
package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.changeTopicAction(topic: String) {
    // Without an own message index, nothing is posted.
    val messageIndex = getMyMessageIndex() ?: return
    messageSender.postChangeTopicSignal(messageIndex, topic)
}
