package com.rentavo.presentation.ui.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Logger

/**
 * Launches [block] in this scope. A failure is logged and goes no further, so it does not cancel
 * the scope; cancellation still ends the job.
 */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.e(e, "launchSafely: block failed")
        }
    }
