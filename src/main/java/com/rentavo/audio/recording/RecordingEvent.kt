/*
 * Each recording analytics event carries its origin; the nested event types name the VAD engine
 * that was created and the reason a recording was rejected.
 */
package com.rentavo.audio.recording

/** Something that happened while recording, for analytics. */
interface RecordingEvent {
    val origin: RecordingOrigin

    interface VadEngineInstantiated : RecordingEvent {
        enum class VadEngineKind { SILERO, ENERGY_BASED, STUB }
    }

    interface Rejected : RecordingEvent {
        enum class RejectionReason { TOO_SMALL, SILENT }
    }
}
