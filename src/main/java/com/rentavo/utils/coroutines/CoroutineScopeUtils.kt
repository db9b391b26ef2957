package com.rentavo.utils.coroutines

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Note that this method will invoke [block] right away.
 * To have a delay before the first invocation, pass a positive value to [initialDelay].
 */
internal fun CoroutineScope.runPeriodically(
    initialDelay: Duration, interval: Duration, block: suspend () -> Unit
): Job = launch {
    if (initialDelay > Duration.ZERO) delay(initialDelay)

    // The interval runs from the end of one block() call to the start of the next, so a slow block
    // lengthens the period.
    while (isActive) {
        block()
        delay(interval)
    }
}
