package com.rentavo.presentation.ui.core

import unnamed.ni3

/**
 * Runs action on every call. The ni3 argument is never read.
 */
internal class SingleActionCollector(val action: suspend () -> Unit) : suspend (ni3) -> Unit {
    override suspend fun invoke(collector: ni3) {
        action()
    }
}
