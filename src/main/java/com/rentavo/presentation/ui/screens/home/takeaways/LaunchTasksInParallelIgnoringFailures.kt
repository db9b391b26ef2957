package com.rentavo.presentation.ui.screens.home.takeaways

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Executes blocks in parallel, ignoring individual failures.
 * Each block runs independently; failures do not cancel other blocks.
 */
suspend fun launchTasksInParallelIgnoringFailures(tasks: List<suspend () -> Unit>): List<Result<Unit>> =
    withContext(Dispatchers.IO) { coroutineScope { runParallelTasks(tasks) } }

/** The same on the given context (the caller's io dispatcher), the tasks given one by one. */
suspend fun launchTasksInParallelIgnoringFailures(
    context: CoroutineContext,
    vararg tasks: suspend () -> Unit,
): List<Result<Unit>> = withContext(context) { coroutineScope { runParallelTasks(tasks.toList()) } }
