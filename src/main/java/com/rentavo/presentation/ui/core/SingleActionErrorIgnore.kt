/*
 * A suspend error handler that discards every Throwable it receives and does nothing else.
 */
package com.rentavo.presentation.ui.core

internal class SingleActionErrorIgnore : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // Do nothing
    }
}
