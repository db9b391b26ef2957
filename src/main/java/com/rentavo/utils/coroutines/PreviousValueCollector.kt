/*
 * Passes each value with its predecessor to transform, then forwards it downstream; previous
 * starts at the constructor value, which is null by default.
 */
package com.rentavo.utils.coroutines

import kotlinx.coroutines.flow.FlowCollector

class PreviousValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val transform: suspend (T?, T) -> Unit,
    private var previous: T? = null,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        transform(previous, value)
        downstream.emit(value)
        previous = value
    }
}
