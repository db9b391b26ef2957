package com.rentavo.chat.protocol

import kotlinx.serialization.Serializable
import unnamed.OptionalIntHolder
import unnamed.Topic

/**
 * Frame listing the topics on offer and the current topic's id.
 */
@Serializable
internal data class TopicsDto(
    val type: String? = null,
    val topicId: String? = null,
    val topics: List<Topic>? = null,
) : OptionalIntHolder()
