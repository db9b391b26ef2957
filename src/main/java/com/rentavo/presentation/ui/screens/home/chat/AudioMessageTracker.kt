/*
 * Sends one analytics event for a lesson's audio message, but only when the displayed list holds
 * exactly one audio message. It then marks all given messages as displayed.
 */
package com.rentavo.presentation.ui.screens.home.chat

import events.LessonAudioEvent

internal suspend fun ChatViewModelDelegate.trackDisplayedAudio(messages: kotlin.collections.List<user.ChatMessage>) {
    val audioMessages = messages.filterIsInstance<user.AudioMessage>()

    // Two audio messages on screen send no event, and the flag stays false.
    if (!audioTracked && (audioMessages.size == 1)) {
        val messageId = audioMessages.firstNotNullOf { it.messageId }

        analyticsTracker.track(
            LessonAudioEvent(
                lessonUuid = chatData.lessonUuid,
                chatTypeValue = chatData.chatType.name,
                messageUuid = messageId,
            ),
            null,
        )
        // Later calls skip the event even if the list changes.
        audioTracked = true
    }

    markMessagesDisplayed(messages)
}
