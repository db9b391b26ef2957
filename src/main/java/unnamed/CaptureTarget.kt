package unnamed

/** Where a capture goes; during the avatar video call it is [VideoCallTarget]. */
interface CaptureTarget

object VideoCallTarget : CaptureTarget
