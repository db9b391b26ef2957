/*
 * Triggers regeneration for each restarting state it gets, without reading the state's content.
 */
package com.rentavo.presentation.features.chat

import unnamed.RestartingState

private class RestartingStateHandler(private val manager: ChatResetManager) {
    suspend operator fun invoke(state: RestartingState) {
        manager.regenerateForRestart()
    }
}
