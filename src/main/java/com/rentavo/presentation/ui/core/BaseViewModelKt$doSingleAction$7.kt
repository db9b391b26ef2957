package com.rentavo.presentation.ui.core

import unnamed.ni3

/**
 * Passes only the Throwable to action. The ni3 argument is ignored.
 */
internal class SingleActionErrorCollector(val action: suspend (Throwable) -> Unit) : suspend (ni3, Throwable) -> Unit {
    override suspend fun invoke(collector: ni3, error: Throwable) {
        action(error)
    }
}
