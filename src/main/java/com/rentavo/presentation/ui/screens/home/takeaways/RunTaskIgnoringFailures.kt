package com.rentavo.presentation.ui.screens.home.takeaways

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class RunTaskIgnoringFailures(
    private val task: suspend () -> Unit,
) {
    /**
     * Runs the task and returns its failure instead of throwing it,
     * printing the stack trace. Cancellation of the caller is still rethrown.
     */
    suspend operator fun invoke(): Result<Unit> {
        val result = try {
            task()
            Result.success(Unit)
        } catch (e: Throwable) {
            // Throws CancellationException if the caller was cancelled, so that cancellation is
            // not turned into a Result.failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // A successful result yields null here, so only failures are printed.
        result.exceptionOrNull()?.printStackTrace()
        return result
    }
}
