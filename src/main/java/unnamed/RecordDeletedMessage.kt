/*
 * Deletes a lesson's messages from the given index, marks started, and appends that index to the
 * lesson's pending list.
 */
package unnamed

import unnamed.MessageDeletion

private suspend fun ChatRepositoryImpl.recordDeletedMessage(
    lessonId: String,
    deletion: MessageDeletion,
) {
    chatDatabase.deleteMessagesFromId(deletion.messageIndex, lessonId)
    started.set(true)
    pendingRequests[lessonId] = (pendingRequests[lessonId] ?: emptyList()) + deletion.messageIndex
}
