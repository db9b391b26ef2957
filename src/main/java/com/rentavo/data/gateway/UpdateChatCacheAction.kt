/*
 * Updates the chat cache for the current lesson, then refreshes it.
 */
package com.rentavo.data.gateway

internal suspend fun updateChatCacheAction(repository: ChatRepositoryImpl) {
    repository.chatDataSource.updateChatCache(repository.lessonUuid.value)
    repository.chatDataSource.refreshChatCache()
}
