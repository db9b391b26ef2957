/*
 * Holds a serializable snapshot of a lesson-personalization conversation: topic, step progress,
 * messages, options, reveal position and answer count. Because pendingRetry defaults to null,
 * input without that key still decodes.
 */
package com.rentavo.data.manager

import kotlinx.serialization.Serializable
import unnamed.LessonPersonalizationMessageDto
import unnamed.LessonPersonalizationOptionDto

@Serializable
data class LessonPersonalizationConversationSnapshotDto(
    val topic: String,
    val step: Int,
    val totalSteps: Int,
    val isFinal: Boolean,
    val messages: List<LessonPersonalizationMessageDto>,
    val options: List<LessonPersonalizationOptionDto>,
    val revealCursor: Int,
    val completedAnswerCount: Int,
    val optionsVisible: Boolean,
    val pendingRetry: LessonPersonalizationMessageDto? = null
) {
    /** Who said a message of the conversation. */
    @Serializable
    enum class MessageRole { Rentavo, User }
}
