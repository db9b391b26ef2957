package com.rentavo.presentation.ui.screens.onboarding.initial

import L.j
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import video.VideoPlayerController

/**
 * Runs [VideoView] again with the same arguments when its scope is recomposed.
 */
internal class VideoViewRecomposer(
    private val player: VideoPlayerController,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Sets the low bit of changed before passing it to j.K; defaults passes through unchanged.
        VideoView(player, modifier, composer, j.K(changed or 1), defaults)
    }
}
