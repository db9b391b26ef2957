/*
 * Invokes n on the held job inside a CoroutineScope.
 */
package com.rentavo.chat_core.repository

import kotlinx.coroutines.b_2
import mx.CoroutineScope
import mx.Job

// Coroutine body launched from moveToNextSuggestion.
internal class MoveToNextSuggestionLambda(
    private val job: Job,
) {
    /**
     * The cast throws ClassCastException when job is not a b_2.
     */
    suspend operator fun CoroutineScope.invoke() {
        (job as b_2).n()
    }
}
