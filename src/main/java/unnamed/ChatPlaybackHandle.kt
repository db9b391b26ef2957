package unnamed

import kotlinx.coroutines.Job

/**
 * What the chat's local playback holds: a live clip being prepared, which the local player is asked
 * to stop on release ([Empty]), nothing to release ([Idle]), or a replay being restored
 * ([LocalPlaybackHandle]).
 */
sealed interface ChatPlaybackHandle {
    object Empty : ChatPlaybackHandle

    object Idle : ChatPlaybackHandle
}

/** The replay of message [messageId] (slowed when [isSlowMo]) while [job] restores its data; released by cancelling it. */
class LocalPlaybackHandle(val messageId: Int, val isSlowMo: Boolean, val job: Job) : ChatPlaybackHandle
