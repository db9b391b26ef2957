package com.rentavo.chat.core.repository

import unnamed.ChatMessageResponse
import unnamed.Logger
import unnamed.RentavoResponse as AssistantResponse

/**
 * Decides after a turn whether a user message of the lesson gets the edit
 * button. The button is skipped when:
 *
 *  - the lesson already received its closer message,
 *  - read mode is active, or
 *  - the message editor is blocked and [forceUpdate] is false.
 */
internal suspend fun ChatRepositoryImpl.refreshMessageEditButtonVisibility(
    currentLessonId: String,
    forceUpdate: Boolean,
) {
    val allMessages = chatDatabase.getAllMessages(currentLessonId)
    // The reset happens before any early return, so every skip leaves no message with the button.
    chatDatabase.removeEditButton(currentLessonId)
    // Takes the last ChatMessageResponse in getAllMessages order (ascending); with none, the buttons stay reset.
    val lastMsg = allMessages.filterIsInstance<ChatMessageResponse>().lastOrNull() ?: return
    // Closer message means the lesson has finished — no editing allowed.
    val isCompleted = allMessages.any { it is AssistantResponse && it.isLastMessage }
    if (isCompleted) {
        Logger.debug("Lesson completed (closer received) → skip edit button")
        return
    }
    if (readModeActive) {
        Logger.debug("Read mode active → skip edit button")
        return
    }
    // forceUpdate bypasses only this check; a closer message or read mode still blocks.
    if (!forceUpdate && messageEditButtonsShown == true) {
        Logger.debug("message editor blocked until next message  → skip edit button")
        return
    }
    chatDatabase.chatDao.updateEditButtonVisible(lastMsg.messageIndex)
    Logger.debug("Set edit button visible for message ${lastMsg.messageIndex}")
}
