package com.rentavo.presentation.features.chat

/**
 * Resets analytics unless the view model is retained, then refreshes the lessons.
 */
internal class OnCleared2(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Analytics are reset only when not retained; lessons refresh either way.
            if (!isRetained) analyticsTracker.reset(null)

            uiHelper.refreshLessons()
        }
    }
}
