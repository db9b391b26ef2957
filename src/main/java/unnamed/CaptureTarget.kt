package unnamed

/** Where a capture goes; during the avatar video call it is [VideoCallTarget]. */
interface CaptureTarget

object VideoCallTarget : CaptureTarget

/** A capture of the student's turn in the chat, outside the avatar video call. */
object ChatTurnTarget : CaptureTarget
