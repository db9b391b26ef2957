package com.rentavo.domain

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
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
