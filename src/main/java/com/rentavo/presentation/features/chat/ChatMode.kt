package com.rentavo.presentation.features.chat

/** How the chat screen shows the avatar: not at all, or in one of the avatar layouts. */
enum class ChatMode {
    NO_AVATAR_MODE,
    FLOATING_AVATAR_MODE,
    FULL_SCREEN_AVATAR_MODE,
    BACKGROUND_IMAGE_MODE,
    BACKGROUND_VIDEO_MODE,
}
