package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** A hold-to-record cancelled after [durationMs], as UserRecordingAudioSucceeded tells a finished one. */
data class UserRecordingAudioCancelledEvent(val durationMs: Long) : AnalyticsEvent {
    override val name: String get() = "hold_mic_to_record"
    override val properties: Map<String, Any?>
        get() = mapOf("user_mic_hold_outcome" to "cancel", "duration" to durationMs.toString())
}
