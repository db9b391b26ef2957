/*
 * Single iterator with three modes, chosen by constructor and held in kind. Mode 0 walks a
 * MappedSequence: the first value comes from source(), each later one from transform(previous),
 * and the walk stops at the first null. Mode 1 starts at a given key and follows each
 * PersistentNode's next link through a map, stopping after map.size elements. Mode 2 skips the
 * delegate iterator up to startIndex of an IteratorRange, then yields elements until index reaches
 * endIndex.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class StateIterator : Iterator<Any?> {
    val kind: Byte
    var nextValue: Any? = null
    var index: Int = 0
    val source: Any

    constructor(source: MappedSequence) {
        kind = 0
        this.source = source
        // In mode 0, index is a state: -2 means nothing computed yet, -1 means the next value is
        // pending, 0 means finished and 1 means a value is ready.
        index = -2
    }

    constructor(nextValue: Any?, source: Map<*, *>) {
        kind = 1
        this.nextValue = nextValue
        this.source = source
    }

    constructor(source: IteratorRange) {
        kind = 2
        this.source = source
        this.nextValue = source.sequence.iterator()
    }

    fun computeNext() {
        val sequence = source as MappedSequence
        if (index == -2) {
            nextValue = sequence.source.invoke()
        } else {
            nextValue = sequence.transform.invoke(nextValue!!)
        }
        // A null result ends the sequence, so a null never reaches next() as an element.
        index = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean =
        when (kind.toInt()) {
            0 -> {
                if (index < 0) computeNext()
                index == 1
            }

            // In mode 1, index counts the keys already returned, so iteration ends after exactly
            // map.size keys.
            1 -> index < (source as Map<*, *>).size
            else -> {
                val range = source as IteratorRange
                val e = nextValue as Iterator<*>
                // Skipping happens lazily on the first hasNext or next call. For example, with
                // startIndex 2, two elements are discarded and index becomes 2.
                while (range.startIndex > index && e.hasNext()) {
                    e.next()
                    index += 1
                }
                index < range.endIndex && e.hasNext()
            }
        }

    override fun next(): Any? =
        when {
            kind == 0.toByte() -> {
                if (index < 0) {
                    computeNext()
                }
                if (index == 0) {
                    throwNoSuchElement()
                }
                val result = nextValue as Any?
                index = -1
                result!!
            }

            kind == 1.toByte() -> {
                if (hasNext()) {
                    val result = nextValue
                    index += 1
                    val map = source as Map<Any?, PersistentNode<Any>>
                    // A key missing from the map means the chain cannot continue, and that case is
                    // reported as a concurrent modification.
                    val m = map[result] ?:
                        throw ConcurrentModificationException("Hash code of an element ($result) has changed after it was added to the persistent set.")
                    nextValue = m.next
                    result
                } else {
                    throwNoSuchElement()
                }
            }

            else -> {
                val range = source as IteratorRange
                val delegateIt = nextValue as Iterator<*>
                while (range.startIndex > index && delegateIt.hasNext()) {
                    delegateIt.next()
                    index += 1
                }
                // For example, with endIndex 5, the call that would produce index 5 throws instead
                // of reading from the delegate.
                if (index >= range.endIndex) throwNoSuchElement()
                val ii = index
                index = ii + 1
                delegateIt.next()
            }
        }
}
