package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.audio.recording.RecordingEvent

/**
 * Maps a recording event to its analytics event: a rejected recording gives its rejection, a
 * captured recording gives its health. Events without an analytics event of their own give null.
 */
fun RecordingEvent.toUiResult(): AnalyticsEvent? {
    val du = this
    if (du is RejectedRecordingEvent) {
        // Matched by ordinal, so reordering the reason enum changes the events sent.
        val reason = when (du.reason.ordinal) {
            0 -> AnalyticsEvent.RecordingRejected.RejectionReason.TOO_SMALL
            else -> AnalyticsEvent.RecordingRejected.RejectionReason.SILENT
        }
        // null becomes "unknown"; otherwise the value is "true" or "false".
        val silenced = du.clientSilenced?.toString() ?: "unknown"
        return RecordingRejected(
            reason,
            du.durationMs,
            du.totalFrames,
            du.fileSizeBytes,
            silenced,
            du.micMutedAtStart,
            du.consecutiveCount,
            du.handsFree,
            du.recorderKind,
            du.muxedSamples,
            du.maxAmplitude,
            du.encoderInputDrops,
        )
    }
    // A captured recording sends its health as it is.
    if (du is AudioCaptured) return du.health
    return null
}
