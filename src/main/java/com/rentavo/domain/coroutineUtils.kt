package com.rentavo.domain

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import unnamed.ChatConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun launchTasksInParallel(vararg functions: suspend () -> Unit) {
    // Any failure cancels the other tasks and is rethrown.
    coroutineScope {
        functions.map { fn ->
            async { fn() }
        }.awaitAll()
    }
}

fun <T> Flow<T>.onEachWithPrevious(action: suspend (previous: T, current: T) -> Unit): Flow<T> {
    return flow {
        var previous: T? = null
        // The first element only seeds previous; action runs before each later emit.
        collect { current ->
            previous?.let { action(it, current) }

            previous = current
            emit(current)
        }
    }
}

/**
 * Runs all tasks concurrently on the IO dispatcher; a task that throws is handed to [onFailure] and
 * yields null instead of failing the others. Results keep the tasks' order.
 */
suspend fun <T> ChatConfig.awaitTasksInParallelIgnoringFailures(
    tasks: List<suspend () -> T>,
    onFailure: (Throwable) -> Unit = {},
): List<T?> = supervisorScope {
    tasks.map { task ->
        async(io) {
            try {
                task()
            } catch (throwable: Throwable) {
                // Cancellation of this coroutine is rethrown, not reported as a failed task.
                coroutineContext.ensureActive()
                onFailure(throwable)
                null
            }
        }
    }.map { it.await() }
}
