/*
 * Describes one captured audio recording as an analytics event. The constructor takes nineteen
 * measurements and route details, and properties turns each one into a single snake_case key, so
 * the map has nineteen keys. Callers only construct it and pass it on as an AnalyticsEvent.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

/**
 * Four fields are non-null and go into properties unchanged: clientSilenced, micMutedAtStart,
 * fileSizeBytes and btAutoRoutingEnabled. recorderKind is reported under the key recorder, not
 * recorder_kind. The nullable Booleans routeFallbackApplied and handsFree are sent as the strings
 * true, false or unknown, not as Booleans.
 */
data class RecordingAudioCaptured(val peakVolume: Int?, val avgVolume: Int?, val speechFrameRatio: Float?, val totalFrames: Int?, val readFailures: Int?, val clientSilenced: String, val micMutedAtStart: Boolean, val fileSizeBytes: Long, val durationMs: Long?, val recorderKind: String?, val inputRouteStart: String?, val inputRouteEnd: String?, val recordingState: String?, val routeFallbackApplied: Boolean?, val btAutoRoutingEnabled: Boolean, val handsFree: Boolean?, val muxedSamples: Int?, val maxAmplitude: Int?, val encoderInputDrops: Int?): AnalyticsEvent {
    /**
     * Every instance has the same name, whatever its field values.
     */
    override val name: String get() = "recording_audio_captured"

    /**
     * Built once at construction, unlike name. Absent numbers become -1, -1f or -1L and
     * absent strings "unknown", so every key is always present; a real -1 reads the same as
     * absent.
     */
    override val properties = mapOf(
        "peak_volume"            to (peakVolume            ?: -1),
        "avg_volume"             to (avgVolume             ?: -1),
        "speech_frame_ratio"     to (speechFrameRatio      ?: -1f),
        "total_frames"           to (totalFrames           ?: -1),
        "read_failures"          to (readFailures          ?: -1),
        "client_silenced"        to clientSilenced,
        "mic_muted_at_start"     to micMutedAtStart,
        "file_size_bytes"        to fileSizeBytes,
        "duration_ms"            to (durationMs            ?: -1L),
        "recorder"               to (recorderKind          ?: "unknown"),
        "input_route_start"      to (inputRouteStart       ?: "unknown"),
        "input_route_end"        to (inputRouteEnd         ?: "unknown"),
        "recording_state"        to (recordingState        ?: "unknown"),
        "route_fallback_applied" to (routeFallbackApplied?.toString() ?: "unknown"),
        "bt_auto_routing_enabled" to btAutoRoutingEnabled,
        "hands_free"             to (handsFree?.toString()   ?: "unknown"),
        "muxed_samples"          to (muxedSamples          ?: -1),
        "max_amplitude"          to (maxAmplitude          ?: -1),
        "encoder_input_drops"    to (encoderInputDrops     ?: -1),
    )
}
