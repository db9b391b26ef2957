package unnamed

import com.rentavo.chat.transport.livekit.ServerVadStatus

/**
 * What [com.rentavo.chat.transport.livekit.DataChannelMessageHandler] makes of one LiveKit data
 * frame; the transport acts on each kind.
 */
sealed class FrameResult

/** The tutor's audio started playing in the room (`rentavo_audio_playout_started`). */
object PlayoutStartedResult : FrameResult()

/** Playout ended; [signalPlayout] is true only when it played to the end. */
data class PlayoutEndedResult(val signalPlayout: Boolean) : FrameResult()

/** Server VAD heard the student start speaking (`student_speech_started`). */
object VadTurnStartedResult : FrameResult()

/** Server VAD heard the student stop speaking (`student_speech_ended`). */
object VadTurnEndedResult : FrameResult()

/** A server-VAD acknowledgement, handed to the session's VAD controller. */
sealed class VadSignalResult(val status: ServerVadStatus) : FrameResult()

/** `vad_unavailable`: the server cannot run voice detection for this connection. */
object ConnectionSignalResult : VadSignalResult(ServerVadStatus.UNAVAILABLE)

/** `vad_disabled`: voice detection is off for the session. */
object SessionSignalResult : VadSignalResult(ServerVadStatus.DISABLED)

/** `vad_ready`: the server listens to the mic stream. */
object StreamSignalResult : VadSignalResult(ServerVadStatus.READY)

/** Timings of the tutor's live (remote-track) audio, with the message they belong to. */
data class AckResult(val ack: AudioResponseDto) : FrameResult()

/** The audio of message [messageId] is stored server-side (`student_audio_response`). */
data class StoredAudioResult(val messageId: Int) : FrameResult()

/** A chat message decoded from the frame. */
data class DecodedMessageResult(val message: ChatEntry) : FrameResult()

/** A frame with nothing for the transport to do. */
object IgnoredResult : FrameResult()
