package unnamed

/**
 * A range of values of type `Char`.
 */
class CharRange2(start: Char, endInclusive: Char) : CharBounds(start, endInclusive) {

    companion object {
        /**
         * An empty range of values of type Char.
         */
        val EMPTY_CHAR_RANGE: CharRange2 = CharRange2(1.toChar(), 0.toChar())
    }

    /**
     * Every empty range (start after end) equals every other, so 'b'..'a' equals EMPTY_CHAR_RANGE.
     */
    override fun equals(other: Any?): Boolean {
        return other is CharRange2 &&
                (start > endInclusive && other.start > other.endInclusive || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // All empty ranges share the hash -1, consistent with equals.
        if (start > endInclusive) return -1
        return 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
