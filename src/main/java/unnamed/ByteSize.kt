/*
 * Serializable byte count that compares by its whole-byte value alone.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ByteSize(val inWholeBytes: Long) : Comparable<ByteSize> {
    override fun compareTo(other: ByteSize): Int =
        inWholeBytes.compareTo(other.inWholeBytes)
}
