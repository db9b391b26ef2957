package com.rentavo.presentation.ui.screens.authorization.existinguser

import androidx.compose.ui.graphics.ImageBitmap

// Re-enters the view model's avatar loading when resumed.
internal class LoadPersistedAvatarContinuation(
    private val viewModel: ExistingUserLoginViewModel,
) : suspend () -> ImageBitmap? {
    /**
     * No handling of its own here; a null result passes straight through to the caller.
     */
    override suspend fun invoke(): ImageBitmap? = viewModel.loadPersistedAvatar()
}
