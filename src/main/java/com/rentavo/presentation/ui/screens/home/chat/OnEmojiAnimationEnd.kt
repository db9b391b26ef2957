/*
 * Hides the feedback once the emoji animation has finished.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelImpl.onEmojiAnimationEnd() {
    hideFeedback()
}
