/*
 * Maps each avatar-active flag to a chat mode: true selects floating-avatar mode and false selects
 * no-avatar mode.
 */
package com.rentavo.presentation.features.chat

internal class ObserveAvatarModeLambda(val manager: AvatarStateManager) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(isAvatarActive: Boolean) {
        manager.selectChatState(if (isAvatarActive) ChatMode.FLOATING_AVATAR_MODE else ChatMode.NO_AVATAR_MODE)
    }
}
