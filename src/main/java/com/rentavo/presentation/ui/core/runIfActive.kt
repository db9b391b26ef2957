/*
 * Runs the block only if the flag reads true when checked; later changes to the flag don't stop
 * it.
 */
package com.rentavo.presentation.ui.core

import java.util.concurrent.atomic.AtomicBoolean

internal suspend inline fun runIfActive(
    isActive: AtomicBoolean,
    crossinline block: suspend () -> Unit,
) {
    if (isActive.get()) {
        block()
    }
}
