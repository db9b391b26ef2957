package unnamed

/**
 * An [Iterator] over the ranges of the substrings between delimiter matches.
 *
 * @param splitter a splitter to use to find next substring matches.
 */
class SplitRangeIterator(val splitter: RangeSplitter) : Iterator<IntRange> {
    // The sequence being split.
    private val input: CharSequence
        get() = splitter.input

    // Index of the first position that would be scanned for the next substring match.
    var nextSearchIndex: Int = 0.coerceIn(0, splitter.input.length)
    var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
    // The next range to return, `null` if not computed yet.
    var nextRange: IntRange? = null
    // Start of the last substring/match, `0` initially.
    var currentStartIndex: Int = nextSearchIndex
    // Stores the ongoing number of matches.
    var matchCount = 0

    /**
     * Computes exactly one range ahead. The final range always runs to the end of input and sets
     * nextSearchIndex to -1, so the next call reports done.
     */
    fun calculateNext() {
        val inputLength = input.length
        if (nextSearchIndex < 0) {
            nextState = 0
            nextRange = null
            return
        } else if (splitter.limit > 0 && ++matchCount >= splitter.limit || nextSearchIndex > inputLength) {
            nextRange = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val foundMatch = splitter.getNextMatch(input, nextSearchIndex)
            if (foundMatch == null) {
                nextRange = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = foundMatch
                // Splitting "a,b" on "," gives 0..0 here; the next call finds no match and gives
                // 2..2.
                nextRange = currentStartIndex until index
                currentStartIndex = index + length
                // Step past an empty match so the search moves forward.
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calculateNext()
        // Calling next after the iterator is done throws instead of returning a stale range.
        if (nextState == 0) throw NoSuchElementException()
        val result = nextRange!!
        // Clearing the cache forces the next hasNext or next call to compute a fresh range.
        nextRange = null
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }
}
