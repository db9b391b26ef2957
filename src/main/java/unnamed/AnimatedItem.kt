/*
 * Holds a labelled, positioned item with a PhonemeTrack, a duration and a count, and gives each
 * instance a serial number from a counter shared by all instances. Equality and hashing use only
 * the constructor values, so two items with different serial numbers can still be equal.
 */
package unnamed

class AnimatedItem(
    val label: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val shape: PhonemeTrack,
    val duration: Long,
    val count: Int,
    val enabled: Boolean,
) {
    /**
     * Each construction reads and bumps the counter under the shared lock. The first instance gets
     * 0.
     */
    val serialId: Int = synchronized(lock) { nextSerialId++ }

    override fun equals(other: Any?) : Boolean
    {
        if (this === other) return true
        return other is AnimatedItem &&
                label == other.label &&
                FloatComparison.isEqual(x, other.x) &&
                FloatComparison.isEqual(y, other.y) &&
                width == other.width &&
                height == other.height &&
                shape == other.shape &&
                LongComparison.isEqual(duration, other.duration) &&
                count == other.count &&
                enabled == other.enabled
    }

    override fun hashCode(): Int
    {
        var result = label.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + count
        result = 31 * result + enabled.hashCode()
        return result
    }

    companion object {
        val lock = LockObject(18.toByte())
        var nextSerialId = 0
    }
}
