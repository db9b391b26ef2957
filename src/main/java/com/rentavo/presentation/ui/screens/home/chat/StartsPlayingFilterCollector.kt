/*
 * Passes each value it receives straight on to the wrapped collector, unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.flow.FlowCollector

class StartsPlayingFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
