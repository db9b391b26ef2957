package com.rentavo.chat.core.repository

import unnamed.AssistantResponse
import unnamed.Logger
import unnamed.UserMessage

/**
 * Decides after a turn whether a user message of the lesson gets the edit
 * button. The button is skipped when:
 *
 *  - the lesson already received its closer message,
 *  - read mode is active, or
 *  - the message editor is blocked and [forceUpdate] is false.
 */
private suspend fun ChatRepositoryImpl.refreshMessageEditButtonVisibility(
    currentLessonId: String,
    forceUpdate: Boolean,
) {
    val allMessages = chatDatabase.getAllMessages(currentLessonId)
    // The reset happens before any early return, so every skip leaves no message with the button.
    chatDatabase.resetEditButtons(currentLessonId)
    // Takes the first UserMessage in getAllMessages order; with none, the buttons stay reset.
    val lastMsg = allMessages.filterIsInstance<UserMessage>().firstOrNull() ?: return
    // Closer message means the lesson has finished — no editing allowed.
    val isCompleted = allMessages.any { it is AssistantResponse && it.isCloser }
    if (isCompleted) {
        Logger.log("Lesson completed (closer received) → skip edit button")
        return
    }
    if (readModeActive) {
        Logger.log("Read mode active → skip edit button")
        return
    }
    // forceUpdate bypasses only this check; a closer message or read mode still blocks.
    if (!forceUpdate && messageEditButtonsShown.get()) {
        Logger.log("message editor blocked until next message  → skip edit button")
        return
    }
    chatDatabase.messageDao.updateEditButtonVisible(lastMsg.localId)
    Logger.log("Set edit button visible for message ${lastMsg.localId}")
}
