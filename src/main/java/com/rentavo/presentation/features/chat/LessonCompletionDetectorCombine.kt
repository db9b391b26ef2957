/*
 * Treats the lesson as complete when it is local realtime only or completed on the server.
 */
package com.rentavo.presentation.features.chat

internal class LessonCompletionDetectorCombine {
    suspend operator fun invoke(
        isLocalRealtimeOnly: Boolean,
        completedOnServer: Boolean,
    ): Boolean = isLocalRealtimeOnly || completedOnServer
}
