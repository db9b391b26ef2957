package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.audio.recording.RecordingEvent

/**
 * Maps a recording event to its analytics event: a rejected recording gives its rejection, a
 * captured recording gives its health. Events without an analytics event of their own give null.
 */
fun RecordingEvent.toUiResult(): AnalyticsEvent? {
    if (this is RejectedRecordingEvent) {
        // Matched by ordinal, so reordering the reason enum changes the events sent.
        val reason = when (this.reason.ordinal) {
            0 -> AnalyticsEvent.RecordingRejected.RejectionReason.TOO_SMALL
            else -> AnalyticsEvent.RecordingRejected.RejectionReason.SILENT
        }
        // null becomes "unknown"; otherwise the value is "true" or "false".
        val silenced = this.clientSilenced?.toString() ?: "unknown"
        return RecordingRejected(
            reason,
            this.durationMs,
            this.totalFrames,
            this.fileSizeBytes,
            silenced,
            this.micMutedAtStart,
            this.consecutiveCount,
            this.handsFree,
            this.recorderKind,
            this.muxedSamples,
            this.maxAmplitude,
            this.encoderInputDrops,
        )
    }
    // A captured recording sends its health as it is.
    if (this is AudioCaptured) return this.health
    return null
}
