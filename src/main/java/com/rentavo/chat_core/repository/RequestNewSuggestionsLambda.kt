/*
 * Calls n on the held b_2 when invoked inside a CoroutineScope.
 */
package com.rentavo.chat_core.repository

import kotlinx.coroutines.b_2
import mx.CoroutineScope

// Coroutine body launched from requestNewSuggestions.
internal class RequestNewSuggestionsLambda(
    private val job: b_2,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The field is already typed b_2, so no cast is needed.
        job.n()
    }
}
