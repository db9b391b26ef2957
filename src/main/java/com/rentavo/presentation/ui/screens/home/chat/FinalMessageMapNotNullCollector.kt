/*
 * Forwards each value, null included, unchanged to the wrapped StatusMapCollector's emit.
 */
package com.rentavo.presentation.ui.screens.home.chat

import collectors.StatusMapCollector

class FinalMessageMapNotNullCollector(private val collector: StatusMapCollector) {
    suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
