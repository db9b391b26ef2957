/*
 * Hands every emitted value, null included, directly to the wrapped collector as is.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.flow.FlowCollector

class CompletionMapCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
