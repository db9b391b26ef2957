package unnamed

/** A clip ready to be installed: its bridge's frames in [buffer] ([bridgeRows] of them, raw and smoothed latents beside), then [clip]. */
class MountResult(
    val clipId: Int,
    val buffer: FrameRing?,
    val bridgeRows: Int,
    val clip: Clip,
    val rawBridge: FloatArray?,
    val smoothedBridge: FloatArray?,
)

/** A mounted clip: the bridge and clip lengths, and the result still to be installed when it was not installed at once. */
class MountHandle(val bridgeRows: Int, val frameCount: Int, val pending: MountResult?)
