/*
 * Wraps an iterator and yields map entry keys for kind 0, entry values for kind 1 and elements as
 * they are for kind 2. Any other kind reads longs as epoch days and yields LocalDate values.
 */
package unnamed

import kotlinx.datetime.LocalDate

class KindIterator(
    private val iterator: Iterator<*>,
    private val kind: Byte
) : Iterator<Any?> {

    /**
     * Container items are yielded unchanged.
     */
    constructor(container: ItemContainer) : this(container.items.iterator(), 2)

    override fun hasNext(): Boolean = when (kind) {
        0.toByte() -> iterator.hasNext()
        1.toByte() -> iterator.hasNext()
        2.toByte() -> iterator.hasNext()
        else -> (iterator as LongIterator).hasNext()
    }

    override fun next(): Any? = when (kind) {
        0.toByte() -> (iterator.next() as Map.Entry<*, *>).key
        1.toByte() -> (iterator.next() as Map.Entry<*, *>).value
        2.toByte() -> iterator.next()
        // Epoch days are mapped to dates
        else -> LocalDate.fromEpochDays((iterator as LongIterator).nextLong())
    }
}
