package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs tasks concurrently within a CoroutineScope, awaits all results,
 * and returns them. Does not cancel sibling tasks when one fails.
 */
internal suspend fun CoroutineScope.runParallelTasks(
    tasks: List<suspend () -> Unit>,
): List<Result<Unit>> = tasks.map { async { runCatching { it() } } }.awaitAll()
