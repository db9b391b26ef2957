package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarMode
import runtime.BooleanState
import com.rentavo.presentation.ui.screens.home.chat.views.avatar.DisplayModeScope
import kotlinx.coroutines.delay

/**
 * Hides the avatar and, only when it is in the [AvatarMode.Talking] state, shows it again
 * after a delay.
 *
 * @param avatarState The current avatar state.
 * @param isVisible   Mutable state representing avatar visibility. Set to `false` synchronously,
 *                    and back to `true` (after a 300 ms delay) when in [AvatarMode.Talking].
 */
internal suspend fun animateAvatarVisibility(
  avatarState: DisplayModeScope,
  isVisible: BooleanState,
) {
  // The avatar is always hidden first; any mode other than Talking leaves it hidden when this
  // returns.
  isVisible.value = false

  if (avatarState.mode == AvatarMode.Talking) {
    // If the calling coroutine is cancelled during this delay, isVisible stays false.
    delay(300)
    isVisible.value = true
  }
}
