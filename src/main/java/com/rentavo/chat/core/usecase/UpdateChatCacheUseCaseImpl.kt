package com.rentavo.chat.core.usecase

import com.rentavo.chat.core.data.database.ChatLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateChatCacheUseCaseImpl(
    val database: ChatLocalDataSource,
) {
    /**
     * Runs sequentially: inactive chats are cleaned first, then outdated audios (off the main
     * thread: the chat DAO's queries block).
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        database.cleanupInactiveChats(null)
        database.cleanOutdatedAudios()
    }
}
