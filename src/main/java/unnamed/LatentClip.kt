/*
 * Holds one clip's latents as a flat array laid out frame by frame, with frame i starting at i *
 * latentDim, and returns copies of leading frames.
 */
package unnamed

/**
 * Temporal latent trajectory for one clip.
 *
 * `latents` is a flat `frameCount * latentDim` FloatArray.
 */
public class LatentClip(
    val clipId: String,
    val latents: FloatArray,
    val frameCount: Int,
    val latentDim: Int,
) {
    init {
        // Rejects mismatched shapes; for example, 3 frames of dim 4 need exactly 12 floats.
        require(latents.size == frameCount * latentDim) {
            "latents.size=${latents.size} != frameCount=$frameCount * latentDim=$latentDim"
        }
    }

    /** Latents of the first [frameIndex] frames. */
    fun getFrameLatents(frameIndex: Int): FloatArray {
        require(frameIndex in 0..frameCount) {
            "m=$frameIndex out of range for a $frameCount-frame clip"
        }
        val begin = frameIndex * latentDim
        // Copies a prefix: frameIndex 2 with latentDim 4 gives elements 0 to 7, 0 gives an empty
        // array, and frameCount gives the whole array.
        return latents.copyOfRange(fromIndex = 0, toIndex = begin)
    }

    override fun equals(other: Any?): Boolean =
        other is LatentClip &&
            clipId == other.clipId &&
            frameCount == other.frameCount &&
            latentDim == other.latentDim &&
            latents.contentEquals(other.latents)

    /**
     * Uses contentHashCode so clips with equal array contents hash the same, matching equals.
     */
    override fun hashCode(): Int {
        var result = clipId.hashCode()
        result = (31 * result) + latents.contentHashCode()
        result = (31 * result) + frameCount
        result = (31 * result) + latentDim
        return result
    }
}
