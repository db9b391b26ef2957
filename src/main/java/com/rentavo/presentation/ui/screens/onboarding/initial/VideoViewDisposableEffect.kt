/*
 * Ties the player's lifetime to composition: nothing happens when the effect enters, and releasing
 * the player is the only work registered.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import video.VideoPlayerController

internal class VideoViewDisposableEffect(
    private val player: VideoPlayerController,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The player is released when this effect leaves composition.
        return disposableEffectScope.onDispose {
            player.release()
        }
    }
}
