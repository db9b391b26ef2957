package modeutils

import com.rentavo.presentation.features.chat.ChatMode

/** Whether the chat shows the avatar in this mode (any mode but the plain text chat). */
fun ChatMode.isAvatarMode(): Boolean = this != ChatMode.NO_AVATAR_MODE
