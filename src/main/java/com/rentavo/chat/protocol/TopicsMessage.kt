package com.rentavo.chat.protocol

import unnamed.ChatContent
import unnamed.ChatTopic

/**
 * Topics offered for the conversation, with the current one.
 */
data class TopicsMessage(
    val topicId: String,
    val topics: List<ChatTopic>?,
) : ChatContent()
