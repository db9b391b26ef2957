/*
 * Passes n and topic unchanged to the controller's requestNewSuggestions call.
 */
package com.rentavo.chat.core.data.network

import unnamed.ChatController

public suspend fun ChatController.requestNewSuggestionsSignal(n: Int, topic: String) {
    this.requestNewSuggestions(n, topic)
}
