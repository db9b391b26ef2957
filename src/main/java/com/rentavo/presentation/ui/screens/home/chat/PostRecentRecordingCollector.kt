/*
 * Hands a recent recording to the poster, flagging whether the chat is in full-screen avatar mode.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.presentation.ui.screens.home.chat.data.ChatMode
import recordings.RecentRecording

internal fun ChatViewModelDelegate.postRecentRecording(recording: RecentRecording) {
    recordingsPoster.postRecording(
        recording,
        chatMode.value == ChatMode.FULL_SCREEN_AVATAR_MODE,
    )
}
