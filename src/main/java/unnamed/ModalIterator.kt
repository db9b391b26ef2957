/*
 * Provides three iterator adaptors over one underlying iterator, picked by the mode byte that each
 * public constructor sets. The remaining field acts as a skip budget, a running index or a take
 * budget, depending on the mode.
 */
package unnamed

// Mode 0 skips the first items, mode 1 yields indexed values, mode 2 yields at most a fixed number of items.
class ModalIterator private constructor(
    val mode: Byte,
    val iterator: Iterator<Any?>,
    var remaining: Int
) : Iterator<Any?> {

    /**
     * Indexing mode: remaining starts at 0 and serves as the index of the next value.
     */
    constructor(iterator: Iterator<Any?>) : this(1, iterator, 0)

    /**
     * Take mode: remaining is the number of items still allowed, starting at sequence.count.
     */
    constructor(sequence: LimitedSequence) : this(2, sequence.source.iterator(), sequence.count)

    /**
     * Skip mode: remaining is the number of leading items still to discard.
     */
    constructor(sequence: SkippingSequence) : this(0, sequence.source.iterator(), sequence.count)

    override fun hasNext(): Boolean {
        return when (mode.toInt()) {
            0 -> {
                // Skipping happens lazily on the first hasNext or next call; with count 2 over a,
                // b, c, that first call discards a and b, so c is the only item returned.
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next()
                    remaining--
                }
                iterator.hasNext()
            }
            1 -> iterator.hasNext()
            else -> remaining > 0 && iterator.hasNext()
        }
    }

    override fun next(): Any? {
        return when (mode.toInt()) {
            0 -> {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next()
                    remaining--
                }
                iterator.next()
            }
            1 -> {
                val index = remaining
                remaining += 1
                // The index turns negative once more than Int.MAX_VALUE items have been read; that
                // is reported as overflow before the next value is consumed.
                if (index < 0) {
                    IndexOverflowHelper.throwIndexOverflow()
                }
                val value = iterator.next()
                IndexedValue(index, value)
            }
            else -> {
                // With count 2 over a, b, c, next returns a and then b; after that remaining is 0
                // and hasNext returns false.
                if (remaining != 0) {
                    remaining -= 1
                    iterator.next()
                } else {
                    CoroutineErrors.throwNoSuchElement()
                    null
                }
            }
        }
    }
}
