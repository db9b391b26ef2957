/*
 * Analytics event for a rejected recording whose constructor fields are copied into a property map
 * under snake_case keys, computed once when the event is built.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class RecordingRejected(
    val reason: AnalyticsEvent.RecordingRejected.RejectionReason,
    val durationMs: Long?,
    val totalFrames: Int?,
    val fileSizeBytes: Long,
    val clientSilenced: String,
    val micMutedAtStart: Boolean,
    val consecutiveCount: Int,
    val handsFree: Boolean?,
    val recorderKind: String?,
    val muxedSamples: Int?,
    val maxAmplitude: Int?,
    val encoderInputDrops: Int?,
) : AnalyticsEvent2 {
    override val name = "recording_rejected"
    /**
     * Each key is always present: missing numbers are reported as -1 and a missing hands-free flag
     * or recorder kind as "unknown"; for example, a null durationMs is sent as -1.
     */
    override val properties: Map<String, Any?> = mapOf(
        "reason" to reason.value,
        "duration_ms" to (durationMs ?: -1L),
        "total_frames" to (totalFrames ?: -1),
        "file_size_bytes" to fileSizeBytes,
        "client_silenced" to clientSilenced,
        "mic_muted_at_start" to micMutedAtStart,
        "consecutive_count" to consecutiveCount,
        "hands_free" to (handsFree?.toString() ?: "unknown"),
        "recorder" to (recorderKind ?: "unknown"),
        "muxed_samples" to (muxedSamples ?: -1),
        "max_amplitude" to (maxAmplitude ?: -1),
        "encoder_input_drops" to (encoderInputDrops ?: -1),
    )
}
