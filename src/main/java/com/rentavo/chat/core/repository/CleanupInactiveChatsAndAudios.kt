/*
 * Removes inactive chats for the current lesson id, then outdated stored audio.
 */
package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.cleanupInactiveChatsAndAudios() {
    chatDatabase.cleanupInactiveChats(lessonId.value)
    chatDatabase.cleanOutdatedAudios()
}
