/*
 * Saves the progress text and value, then flags the repository's chat as ended.
 */
package com.rentavo.data.gateway

import chatmodel.ProgressMessage

internal suspend fun handleProgressMessage(
    repository: ChatRepositoryImpl,
    text: String,
    event: ProgressMessage,
) {
    repository.chatDataSource.saveProgress(text, event.progress)
    repository.chatEnded = true
}
