/*
 * Records the facts of one rejected recording as a data class implementing
 * RecordingEvent.Rejected, overriding only origin. Nullable fields may be absent, while the
 * reason, file size, mic-muted-at-start flag, consecutive count and origin must always be given.
 */
package unnamed

import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.RecordingEvent.Rejected.RejectionReason
import com.rentavo.audio.recording.RecordingOrigin

/** A rejected recording, with the capture facts known when it was rejected. */
internal data class RejectedRecordingEvent(
  val reason: RejectionReason,
  val durationMs: Long?,
  val totalFrames: Int?,
  val fileSizeBytes: Long,
  val clientSilenced: Boolean?,
  val micMutedAtStart: Boolean,
  val consecutiveCount: Int,
  val handsFree: Boolean?,
  val recorderKind: String?,
  val muxedSamples: Int?,
  val maxAmplitude: Int?,
  val encoderInputDrops: Int?,
  override val origin: RecordingOrigin,
) : RecordingEvent.Rejected {
  /**
   * Prints as Rejected(...) instead of the class name, listing all thirteen properties in
   * declaration order.
   */
  override fun toString(): String =
    "Rejected(reason=$reason, durationMs=$durationMs, totalFrames=$totalFrames, fileSizeBytes=$fileSizeBytes" +
      ", clientSilenced=$clientSilenced, micMutedAtStart=$micMutedAtStart, consecutiveCount=$consecutiveCount" +
      ", handsFree=$handsFree, recorderKind=$recorderKind, muxedSamples=$muxedSamples, maxAmplitude=$maxAmplitude" +
      ", encoderInputDrops=$encoderInputDrops, origin=$origin)"
}
