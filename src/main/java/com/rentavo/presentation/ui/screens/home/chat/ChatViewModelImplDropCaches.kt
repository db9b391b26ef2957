/*
 * Suspending wrapper that only calls the view model's dropCaches.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatViewModelImplDropCaches(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke() {
        viewModel.dropCaches()
    }
}
