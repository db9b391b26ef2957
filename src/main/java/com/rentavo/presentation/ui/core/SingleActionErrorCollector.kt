package com.rentavo.presentation.ui.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only the Throwable to action. The collector argument is ignored.
 */
internal class SingleActionErrorCollector(val action: suspend (Throwable) -> Unit) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        action(error)
    }
}
