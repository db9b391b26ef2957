/*
 * Pairs a keyframe vector with its easing as one value compared by content.
 */
package unnamed

internal class VectorizedKeyframeSpecElementInfo<V : KeyframeVector>(
    val vectorValue: V,
    val easing: Interpolator2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorizedKeyframeSpecElementInfo<*>) return false

        if (vectorValue != other.vectorValue) return false
        if (easing != other.easing) return false

        return true
    }

    /**
     * Mixes in the hash of 0 after vector and easing. Equal values still hash alike, because
     * equals compares only those two fields.
     */
    override fun hashCode(): Int {
        var result = vectorValue.hashCode()
        result = 31 * result + easing.hashCode()
        // The arc mode is always 0
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
