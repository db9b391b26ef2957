/*
 * Walks one of several container types through a single Iterator, choosing how to read the source
 * from the kind byte on each call. Lists, maps, indexed sets and primitive arrays are read forward
 * by a position counter. Descriptor elements use a countdown that still yields them first to last.
 * Array items come back wrapped in UnsignedByte, UIntValue, ColorUtils or UShortValue.
 */
package unnamed

import java.util.ConcurrentModificationException

// kind selects how source is read: 0 list, 1 map, 2 descriptor names, 3 indexed set, 4-7 primitive arrays
internal open class ElementIterator(
    private val source: Any,
    private val kind: Byte
) : Iterator<Any?> {

    private var index = 0

    /**
     * Starts the countdown at the element count, so hasNext stays true until every element has
     * been returned.
     */
    constructor(descriptor: SerialDescriptor2) : this(descriptor, 2) {
        index = descriptor.size
    }

    final override fun hasNext(): Boolean = when (kind.toInt()) {
        0    -> index < (source as ReadOnlyList<*>).size
        1    -> index < (source as Map<*, *>).size
        2    -> index > 0
        3    -> index < (source as IndexedSet<*>).size
        4    -> index < (source as ByteArray).size
        5    -> index < (source as IntArray).size
        6    -> index < (source as LongArray).size
        else -> index < (source as ShortArray).size
    }

    final override fun next(): Any? = when (kind.toInt()) {
        0    -> {
            if (hasNext()) {
                val e = (source as ReadOnlyList<*>)[index++]
                e
            } else {
                CoroutineErrors.throwNoSuchElement()
            }
        }
        1    -> {
            if (!hasNext()) {throw NoSuchElementException()}
            // elementAt walks the key set from its start on each call, so a full pass over n keys
            // costs about n squared steps.
            val toCheck = (source as Map<*, *>).keys.elementAt(index)
            index++
            if ((source as Map<*, *>)[toCheck] == null)
                throw ConcurrentModificationException("Hash code of an element ($toCheck) has changed after it was added to the persistent set.")
            toCheck
        }
        2    -> {
            val sd = source as SerialDescriptor2
            // Maps the countdown back to forward order: with size 3, index values 3, 2 and 1 give
            // elements 0, 1 and 2.
            sd.getElements()[sd.size-index--]
        }
        3 -> {
            (source as IndexedSet<*>)[index++]
        }
        4 -> {
            val i = index
            // The index only advances after the bounds check passes.
            if (i >= (source as ByteArray).size) {
                ArgumentChecks.throwIndexOutOfBounds(i.toString())
            } else {
                index = i + 1
                UnsignedByte(source[i])
            }
        }
        5 -> {
            val i = index
            if (i >= (source as IntArray).size) {
                ArgumentChecks.throwIndexOutOfBounds(i.toString())
            } else {
                index = i + 1
                UIntValue(source[i])
            }
        }
        6 -> {
            val i = index
            if (i >= (source as LongArray).size) {
                ArgumentChecks.throwIndexOutOfBounds(i.toString())
            } else {
                index = i + 1
                ColorUtils(source[i])
            }
        }
        else -> {
            val i = index
            if (i >= (source as ShortArray).size) {
                ArgumentChecks.throwIndexOutOfBounds(i.toString())
            } else {
                index = i + 1
                UShortValue(source[i])
            }
        }
    }
}
