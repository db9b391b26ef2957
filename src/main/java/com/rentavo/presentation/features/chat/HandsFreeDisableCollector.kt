/*
 * On each boolean, whatever its value, cancels the audio session's sound effects and then disables
 * hands-free.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector

class HandsFreeDisableCollector(
    private val viewModel: ChatViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.audioSession.cancelSoundEffects()
        viewModel.handsFree.disable()
    }
}
