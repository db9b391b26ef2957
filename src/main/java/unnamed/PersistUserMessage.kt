/*
 * Tracks the sent text, stores the completed user message and refreshes edit buttons; errorEvents
 * is emitted afterwards even when these steps succeed.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AnalyticsEvent
import unnamed.UserChatMessage

private suspend fun ChatRepositoryImpl.persistUserMessage(content: UserChatMessage) {
    try {
        // Tracking runs first, so a tracking failure skips the insert and the refresh.
        analyticsImpl.trackEvent(AnalyticsEvent.SentNewMessage(content.text), null)
        chatDatabase.insertCompletedUserMessage()
        updateEditButtonVisibility()
    } catch (e: Throwable) {
        // Failures are ignored unless the coroutine itself was cancelled
        currentCoroutineContext().ensureActive()
    }
    errorEvents.emit(Unit)
}
