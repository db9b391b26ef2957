/*
 * Runs the block in the caller's coroutine; cancellation is rethrown, while any other Throwable is
 * passed to c_2.a.c.
 */
package com.rentavo.presentation.analytics

import java.util.concurrent.CancellationException
import mx.z_2
import uy.c_2

internal suspend fun z_2.sendAsync(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        c_2.a.c(e)
    }
}
