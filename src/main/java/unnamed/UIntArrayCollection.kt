/*
 * Presents an IntArray as a read-only Collection of UInt by reinterpreting each Int's bits,
 * wrapping the given array itself rather than a copy.
 */
package unnamed

public class UIntArrayCollection(public val storage: IntArray) : Collection<UInt> {
    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    /**
     * The lookup converts the UInt back to Int, so 4294967295u matches a stored -1.
     */
    override fun contains(element: UInt): Boolean = storage.contains(element.toInt())

    /**
     * Any element that is not a UInt makes the result false rather than throwing.
     */
    override fun containsAll(elements: Collection<UInt>): Boolean =
        (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }

    override fun iterator(): Iterator<UInt> =
        object : Iterator<UInt> {
            private var index = 0

            override fun hasNext(): Boolean = index < storage.size

            // Reading past the end throws NoSuchElementException carrying the current index.
            override fun next(): UInt =
                if (index < storage.size) storage[index++].toUInt() else throw NoSuchElementException(index.toString())
        }

    // Storage arrays are compared by reference
    override fun equals(other: Any?): Boolean = other is UIntArrayCollection && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "UIntArray(storage=" + storage.contentToString() + ")"
}
