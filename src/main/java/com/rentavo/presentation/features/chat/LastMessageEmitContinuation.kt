/*
 * Resumes by emitting null to the switching collector and returns that emit's result.
 */
package com.rentavo.presentation.features.chat

import unnamed.SwitchingFlowCollector

class LastMessageEmitContinuation(
    private val collector: SwitchingFlowCollector
) {
    suspend fun invokeSuspend() = collector.emit(null)
}
