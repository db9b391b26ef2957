/*
 * Marks a word as saved or not saved in the user's vocabulary through the API; favorite is passed
 * straight through as isSaved, and nothing is returned.
 */
package com.rentavo.chat.core.gateway

import unnamed.LoginData

internal class SaveWordToFavoritesBlock(
    private val gateway: ChatFeedbackGatewayImpl,
    private val word: String,
    private val favorite: Boolean,
) {

    suspend operator fun invoke(loginData: LoginData) {
        gateway.api.updateVocabulary(
            xToken = loginData.xToken,
            userId = loginData.userId,
            word = word,
            isSaved = favorite,
        )
    }
}
