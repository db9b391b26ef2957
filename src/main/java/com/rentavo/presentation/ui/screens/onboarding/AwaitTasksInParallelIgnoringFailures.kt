/*
 * Runs all tasks in parallel inside a fresh coroutineScope, which returns only after every task
 * finishes; the receiver scope is unused.
 */
package com.rentavo.presentation.ui.screens.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class AwaitTasksInParallelIgnoringFailures(
    val tasks: Array<out suspend () -> Any?>
) : suspend CoroutineScope.() -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        return coroutineScope(AwaitTasksCollector(tasks))
    }
}
