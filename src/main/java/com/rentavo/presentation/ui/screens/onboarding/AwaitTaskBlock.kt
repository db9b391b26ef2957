/*
 * Runs one suspend task inside a coroutine, turning any failure except cancellation into a null
 * result.
 */
package com.rentavo.presentation.ui.screens.onboarding

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class AwaitTaskBlock(
    val task: suspend () -> Any?
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // runCatching catches every Throwable, including CancellationException, so cancellation
        // has to be rethrown explicitly below.
        val result = runCatching { task() }
        // Cancellation is propagated, every other failure is only reported.
        val error = result.exceptionOrNull()
        if (error != null && error is CancellationException) {
            throw error
        }
        val failure = result.exceptionOrNull()
        if (failure != null && failure !is CancellationException) {
            failure.printStackTrace()
        }
        // A failed task yields null here.
        return result.getOrNull()
    }
}
