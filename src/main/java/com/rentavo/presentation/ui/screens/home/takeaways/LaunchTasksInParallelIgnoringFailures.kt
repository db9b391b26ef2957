package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Executes blocks in parallel, ignoring individual failures.
 * Each block runs independently; failures do not cancel other blocks.
 */
suspend fun launchTasksInParallelIgnoringFailures(tasks: List<suspend () -> Unit>): List<Result<Unit>> =
    withContext(Dispatchers.IO) { coroutineScope { runParallelTasks(tasks) } }
