package com.rentavo.utils.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Offers the previous and newly emitted values to [action].
 * The previous value is always null for the first emission.
 */
fun <T> Flow<T>.onEachWithPrevious(action: suspend (T?, T) -> Unit): Flow<T> =
    flow { collect(PreviousValueCollector(this, action)) }
