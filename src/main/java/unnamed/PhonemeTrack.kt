/*
 * Timed phoneme node holding timing and prosody values, keyframes and child frame nodes. Iterating
 * over it yields the frames in list order. Equality and hashing cover every constructor value.
 */
package unnamed

internal class PhonemeTrack(
    val name: String,
    val startSec: Float,
    val endSec: Float,
    val confidence: Float,
    val pitch: Float,
    val energy: Float,
    val duration: Float,
    val intensity: Float,
    val keyframes: List<PhonemeKeyframe>,
    val frames: ArrayList<TrackNode>,
) : TrackNode(), Iterable<TrackNode> {

    /**
     * Wraps the frames iterator so callers see only hasNext and next, with no remove.
     */
    override fun iterator(): Iterator<TrackNode> = object : Iterator<TrackNode> {
        private val children = frames.iterator()

        override fun hasNext(): Boolean = children.hasNext()

        override fun next(): TrackNode = children.next()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhonemeTrack) return false
        // Lists compare element by element, so keyframes and frames must match in order as well as
        // content.
        return name == other.name &&
            startSec == other.startSec &&
            endSec == other.endSec &&
            confidence == other.confidence &&
            pitch == other.pitch &&
            energy == other.energy &&
            duration == other.duration &&
            intensity == other.intensity &&
            keyframes == other.keyframes &&
            frames == other.frames
    }

    /**
     * Combines the same fields that equals compares, with the usual multiplier of 31, so equal
     * tracks hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + startSec.hashCode()
        result = 31 * result + endSec.hashCode()
        result = 31 * result + confidence.hashCode()
        result = 31 * result + pitch.hashCode()
        result = 31 * result + energy.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + intensity.hashCode()
        result = 31 * result + keyframes.hashCode()
        result = 31 * result + frames.hashCode()
        return result
    }
}
