/*
 * Builds one AvatarStateUi from the mode, speaking flag, layout, renderer/viseme pair and the last
 * Boolean, which becomes areAvatarsReady. When manager.avatarEnabled is false, the mode becomes
 * no-avatar, the renderer and viseme are null and animation is off, whatever the inputs are.
 */
package com.rentavo.presentation.features.chat

import unnamed.AvatarLayoutType
import unnamed.AvatarRenderer
import unnamed.AvatarStateUi

internal class UiStateCombineLambda(val manager: AvatarStateManager) : suspend (ChatMode, Boolean, AvatarLayoutType, Pair<AvatarRenderer?, Int?>, Boolean) -> AvatarStateUi {

    override suspend operator fun invoke(chatMode: ChatMode, isSpeaking: Boolean, avatarLayoutType: AvatarLayoutType, renderState: Pair<AvatarRenderer?, Int?>, areAvatarsEnabled: Boolean): AvatarStateUi =
        AvatarStateUi(
            chatMode = if (manager.avatarEnabled) chatMode else ChatMode.NO_AVATAR_MODE,
            avatarStyle = avatarLayoutType,
            renderer = if (manager.avatarEnabled) renderState.first else null,
            isAvatarAnimating = if (manager.avatarEnabled) when (chatMode) {
                // The avatar animates only in a mode that shows it, and only while it is speaking:
                // floating mode with isSpeaking false gives false, and no-avatar mode always gives
                // false.
                ChatMode.NO_AVATAR_MODE -> false
                ChatMode.FLOATING_AVATAR_MODE,
                ChatMode.BACKGROUND_IMAGE_MODE,
                ChatMode.BACKGROUND_VIDEO_MODE,
                -> isSpeaking
            } else {
                false
            },
            areAvatarsEnabled = manager.avatarEnabled,
            currentViseme = if (manager.avatarEnabled) renderState.second else null,
            areAvatarsReady = areAvatarsEnabled,
        )
}
