/*
 * Walks a SnapshotStateMap through a wrapped entry iterator while staying one entry ahead.
 * nextEntry is what next() returns, and previousEntry is what it last returned. Kind picks whether
 * next() yields entries, keys or values. Before remove() deletes the key of previousEntry, it
 * compares the map's current modCount with the count captured at construction or after its own
 * last removal.
 */
package unnamed

internal class MapEntryIterator<T>(
    val map: SnapshotStateMap<Any?, Any?>,
    val iterator: Iterator<Map.Entry<Any?, Any?>>,
    val kind: Byte
) : MutableIterator<T> {
    var previousEntry: Map.Entry<*, *>? = null
    var nextEntry: Map.Entry<*, *>? = null
    var expectedModCount = map.currentRecord().modCount

    init {
        // advance to the first entry
        advance()
    }

    fun advance() {
        // Shifting the entries here is what makes the returned entry available to remove().
        previousEntry = nextEntry
        nextEntry = if (iterator.hasNext()) iterator.next() else null
    }

    override fun hasNext(): Boolean = nextEntry != null

    // kind 0 yields entries, kind 1 keys, any other kind values
    override fun next(): T =
        when (kind.toInt()) {
            1 -> {
                val next = nextEntry
                if (next != null) {
                    advance()
                    next.key
                } else {
                    ArgumentChecks.fail()
                }
            }
            0 -> {
                advance()
                if (previousEntry != null) {
                    HasNotPassed(this)
                } else {
                    ArgumentChecks.fail()
                }
            }
            else -> {
                val next = nextEntry
                if (next != null) {
                    advance()
                    next.value
                } else {
                    ArgumentChecks.fail()
                }
            }
        } as T

    override fun remove() {
        if (map.currentRecord().modCount != expectedModCount) {
            ErrorReporter.concurrentModification()
            return
        }
        val entry = previousEntry
        if (entry != null) {
            map.remove(entry.key)
            // Cleared so that a second remove() without a call to next() in between fails. For
            // example, after next() yields key a, one remove() deletes a and a second one fails.
            previousEntry = null
            expectedModCount = map.currentRecord().modCount
        } else {
            ArgumentChecks.fail()
        }
    }
}
