/*
 * Holds model latents with frame and window counts, chain state and conditioning arrays. equals,
 * hashCode and toString use array contents rather than array identity, so two results holding
 * equal values compare equal.
 */
package unnamed

class LatentResult(
	val latents: FloatArray,
	val tFrames: Int,
	val nWindows: Int,
	val chainState: PrefixFrames,
	val audioEmb: FloatArray,
	val modeCond: FloatArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatentResult) return false
        return tFrames == other.tFrames && nWindows == other.nWindows &&
            chainState == other.chainState &&
            latents.contentEquals(other.latents) && audioEmb.contentEquals(other.audioEmb) &&
            modeCond.contentEquals(other.modeCond)
    }
	/**
	 * Folds each field into the hash with multiplier 31, covering the same fields equals checks,
	 * so equal results hash alike.
	 */
	override fun hashCode(): Int {
		var result = latents.contentHashCode()
		result = 31 * result + tFrames
		result = 31 * result + nWindows
		result = 31 * result + chainState.hashCode()
		result = 31 * result + audioEmb.contentHashCode()
		result = 31 * result + modeCond.contentHashCode()
		return result
	}

	override fun toString(): String =
		"LatentResult(latents=${latents.contentToString()}, tFrames=$tFrames, nWindows=$nWindows, chainState=$chainState, audioEmb=${audioEmb.contentToString()}, modeCond=${modeCond.contentToString()})"
}
