package unnamed

/** Precomputed bridges between clips: the rows leading from frame [fromFrame] into clip [targetClip], or null when none is at hand. */
fun interface BridgeSource {
    fun bridge(targetClip: Int, fromFrame: Int, transition: String?, targetFrames: Int): Clip?
}
