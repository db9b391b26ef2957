/*
 * Starts every task concurrently as a child of the given scope and only then waits for all of
 * them.
 */
package com.rentavo.presentation.ui.screens.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AwaitTasksCollector(
    val tasks: Array<out suspend () -> Any?>
) : suspend CoroutineScope.() -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        val runningTasks = ArrayList<Deferred<Any?>>(tasks.size)
        for (task in tasks) {
            runningTasks.add(scope.async(block = AwaitTaskBlock(task)))
        }
        // Results keep task order, with null for failed tasks; an empty array gives an empty list.
        return runningTasks.awaitAll()
    }
}
