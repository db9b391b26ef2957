package com.rentavo.app.audio

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.audio.recording.RecordingOrigin
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder
import com.rentavo.audio.recording.RecordingEvent
import unnamed.RecordingEventBus
import unnamed.toUiResult

/**
 * Forwards recording events to analytics; test-lab events are only logged.
 */
class RecordingAnalyticsCollector internal constructor(
    private val recordingSource: RecordingEventBus,
    private val analytics: AnalyticsImpl,
) {
    /** Forwards the recording events from now on, on [scope]. */
    fun start(scope: CoroutineScope) {
        recordingSource.sharedEvents.onEach(::onRecordingEvent).launchIn(scope)
    }

    internal suspend fun onRecordingEvent(event: RecordingEvent) {
        try {
            val uiEvent = event.toUiResult()
            // Mapping runs before the origin check, so test-lab events can still fail and reach
            // the catch below.
            if (event.origin == RecordingOrigin.TEST_LAB) {
                LogHolder.logger.info("🎤 test-lab analytics (not sent): $uiEvent")
                return
            }
            // Events without an analytics event of their own are not sent.
            analytics.trackEvent(uiEvent ?: return, null)
        } catch (e: Throwable) {
            // Rethrows if this coroutine was cancelled, so cancellation is not logged and
            // swallowed as a mapping failure.
            coroutineContext.ensureActive()
            LogHolder.logger.error(
                e,
                "🎤 Failed to map recording event to analytics: $event"
            )
        }
    }
}
