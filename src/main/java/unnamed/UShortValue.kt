/*
 * Wraps a Short read as unsigned: comparison and toString mask it to the range 0 to 65535, so a
 * Short of -1 prints as 65535 and sorts above 1.
 */
package unnamed

@JvmInline
value class UShortValue(val value: Short): Comparable<UShortValue> {
    companion object

    override operator fun compareTo(other: UShortValue): Int = (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)

    override fun toString(): String = (value.toInt() and 0xffff).toString()
}
