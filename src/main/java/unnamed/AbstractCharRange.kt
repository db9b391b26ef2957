package unnamed

abstract class AbstractCharRange(start: Char, endInclusive: Char) : Iterable<Char> {
    /**
     * first keeps start unchanged; only last is computed through ProgressionMath.
     */
    @JvmField
    val first: Char = start

    // Last value reached when stepping by 1 from start towards endInclusive
    @JvmField
    val last: Char = ProgressionMath.lastElement(start.code, endInclusive.code, 1).toChar()

    final override fun iterator(): Iterator<Char> = CharRangeIterator(first, last)

    companion object
}
