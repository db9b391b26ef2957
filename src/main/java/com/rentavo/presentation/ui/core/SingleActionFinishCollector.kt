package com.rentavo.presentation.ui.core

import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

internal class SingleActionFinishCollector(
    val scope: CoroutineScope,
    val action: suspend () -> Unit
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        // action runs only when scope is active. The error argument is never read.
        if (scope.isActive) action()
    }
}
