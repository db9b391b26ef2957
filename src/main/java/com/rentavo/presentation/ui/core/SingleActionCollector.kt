package com.rentavo.presentation.ui.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs action on every call. The collector argument is never read.
 */
internal class SingleActionCollector(val action: suspend () -> Unit) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        action()
    }
}
