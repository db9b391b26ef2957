/*
 * Wraps a byte that orders and prints as 0..255 by masking with 0xFF, so bits -1 compares above 1
 * and prints as 255.
 */
package unnamed

class UnsignedByte(
  @JvmField val bits: Byte
) : Comparable<UnsignedByte> {
  override fun compareTo(other: UnsignedByte): Int =
    (bits.toInt() and 0xFF).compareTo(other.bits.toInt() and 0xFF)

  override fun equals(other: Any?): Boolean = other is UnsignedByte && bits == other.bits

  override fun hashCode(): Int = bits.hashCode()

  override fun toString(): String = (bits.toInt() and 0xFF).toString()

  companion object
}
