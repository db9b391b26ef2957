/*
 * Emits a single Unit into the receiver collector as an auto-record trigger.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector

public suspend fun FlowCollector<Unit>.emitAutoRecordTrigger() {
    emit(Unit)
}
