/*
 * Forwards every emitted value, null included, to the wrapped collector as is.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.flow.FlowCollector

class StopsPlayingFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
