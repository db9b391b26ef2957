package com.rentavo.chat.core.usecase

import com.rentavo.chat.core.data.database.ChatLocalDataSource

class UpdateChatCacheUseCaseImpl(
    val database: ChatLocalDataSource,
) {
    /**
     * Runs sequentially: inactive chats are cleaned first, then outdated audios.
     */
    suspend operator fun invoke() {
        database.cleanupInactiveChats(null)
        database.cleanOutdatedAudios()
    }
}
