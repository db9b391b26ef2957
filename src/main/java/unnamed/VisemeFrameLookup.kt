package unnamed

/** The loaded viseme frames by file name, looked up by frame index and viseme name. */
class VisemeFrameLookup {
    @Volatile
    var framesByLabel: Map<String, SignedTag> = emptyMap()

    fun getFrame(frameIndex: Int, visemeName: String): SignedTag {
        // For example, index 42 and name "a" give "frame_000042_a.webp". Indexes longer than six
        // digits are not cut.
        val key = "frame_" + frameIndex.toString().padStart(6, '0') + "_" + visemeName + ".webp"
        return framesByLabel[key] ?: throw IllegalStateException("Frame not found: $key")
    }
}
