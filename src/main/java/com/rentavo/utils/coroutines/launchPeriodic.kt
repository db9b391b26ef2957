package com.rentavo.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs block in scope after initialDelay, then again every period (measured from the end of one
 * run to the start of the next) until the returned job is cancelled.
 */
fun launchPeriodic(
    scope: CoroutineScope,
    period: Duration,
    initialDelay: Duration = Duration.ZERO,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> Unit,
): Job = scope.launch(context) {
    delay(initialDelay)
    while (isActive) {
        block()
        delay(period)
    }
}

/** launchPeriodic with the period in milliseconds. */
fun launchPeriodic(
    scope: CoroutineScope,
    periodMillis: Long,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> Unit,
): Job = launchPeriodic(scope, periodMillis.milliseconds, Duration.ZERO, context, block)
