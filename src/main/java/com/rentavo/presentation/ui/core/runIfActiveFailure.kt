/*
 * Passes the throwable to the block only while the flag is true; otherwise the failure is dropped
 * without being rethrown.
 */
package com.rentavo.presentation.ui.core

import java.util.concurrent.atomic.AtomicBoolean

internal suspend inline fun runIfActiveFailure(
    throwable: Throwable,
    isActive: AtomicBoolean,
    crossinline block: suspend (Throwable) -> Unit,
) {
    if (isActive.get()) {
        block(throwable)
    }
}
