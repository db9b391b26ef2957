package com.rentavo.presentation.ui.core

import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

internal class SingleActionViseme(
    val viseme: CoroutineScope,
    val action: suspend () -> Unit
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        // action runs only when viseme is active. The error argument is never read.
        if (viseme.isActive) action()
    }
}
