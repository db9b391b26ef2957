/*
 * Hides the avatar video, then shows it again after 300 ms only when the display mode is
 * fullscreen; in any other mode it stays hidden.
 */
package com.rentavo.presentation.features.chat.views.avatar

import com.rentavo.presentation.ui.composeviews.display_mode_layout.DisplayModeState
import kotlinx.coroutines.delay
import model.DisplayMode
import state.MutableValue

private suspend fun updateAvatarVisibility(
    displayMode: DisplayModeState,
    showAvatarVideo: MutableValue<Boolean>,
) {
    showAvatarVideo.value = false
    if (displayMode.mode == DisplayMode.FULLSCREEN) {
        delay(timeMillis = 300)
        showAvatarVideo.value = true
    }
}
