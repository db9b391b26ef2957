/*
 * Hands the value to the block only if the flag is true; otherwise nothing happens, even for null.
 */
package com.rentavo.presentation.ui.core

import java.util.concurrent.atomic.AtomicBoolean

internal suspend inline fun <T> runIfActiveValue(
    value: T,
    isActive: AtomicBoolean,
    crossinline block: suspend (T) -> Unit,
) {
    if (isActive.get()) {
        block(value)
    }
}
