/*
 * Marks animations as suspended by setting the animation handler's suspension flow value to true.
 */
package com.rentavo.presentation.features.chat

import unnamed.ChatScope

internal class InitialiseObserversResetFlow(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(it: ChatScope) {
        viewModel.dependencies.animationHandler.suspensionFlow.value = true
    }
}
