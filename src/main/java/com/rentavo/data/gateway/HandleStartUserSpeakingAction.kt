/*
 * Marks the start of user speech for the given text, then clears that speech.
 */
package com.rentavo.data.gateway

internal suspend fun handleStartUserSpeakingAction(
    repository: ChatRepositoryImpl,
    text: String,
) {
    repository.chatDataSource.markUserSpeechStart(text)
    repository.chatDataSource.clearUserSpeech(text)
}
