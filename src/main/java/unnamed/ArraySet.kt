/*
 * Keeps a set of arbitrary values, null included, in two parallel arrays: one of hash codes and
 * one of the values at the same positions. AppUtils4.indexOfValue finds a value: it returns either
 * its position or the bitwise inverse of the position where it should be inserted. add, addAll,
 * remove and retainAll use that position to shift entries and to grow or shrink the arrays. Each
 * mutating method first records size and checks it again before committing; if it changed,
 * throwConcurrentModification is called.
 */
package unnamed

class ArraySet(
    capacity: Int
) : MutableSet<Any?> {

    /**
     * Holds hashCode() of the value at the same index in values, with 0 for null; entries at or
     * beyond size are not part of the set.
     */
    private var hashes = EMPTY_INT_ARRAY
    private var values = EMPTY_OBJECT_ARRAY
    override var size: Int = 0
        private set

    override fun add(element: Any?): Boolean {
        val currentSize = size
        val hash: Int
        val index: Int
        if (element == null) {
            hash = 0
            index = AppUtils4.indexOfValue(this, null, 0)
        } else {
            hash = element.hashCode()
            index = AppUtils4.indexOfValue(this, element, hash)
        }

        // A non-negative index means an equal value is already stored, so the set is left
        // unchanged.
        if (index >= 0) return false

        val insertIndex = index.inv()
        if (currentSize >= hashes.size) {
            // Growth rule: 8 or more entries grow by half (8 becomes 12, 12 becomes 18); fewer
            // than 4 jump to 4; 4 to 7 jump to 8.
            val newCapacity = when {
                currentSize >= 8 -> currentSize + (currentSize shr 1)
                currentSize < 4 -> 4
                else -> 8
            }

            val oldHashes = hashes
            val oldValues = values
            hashes = IntArray(newCapacity)
            values = arrayOfNulls(newCapacity)
            if (currentSize != size) { throwConcurrentModification(); return false }
            if (hashes.isNotEmpty()) {
                oldHashes.copyInto(hashes)
                oldValues.copyInto(values)
            }
        }

        // Shifts the tail right by one to open a slot; with size 3 and insertIndex 1, entries 1..2
        // move to 2..3.
        if (insertIndex < currentSize) {
            hashes.copyInto(hashes, insertIndex + 1, insertIndex, currentSize)
            values.copyInto(values, insertIndex + 1, insertIndex, currentSize)
        }

        if (currentSize != size || insertIndex >= hashes.size) { throwConcurrentModification(); return false }

        hashes[insertIndex] = hash
        values[insertIndex] = element
        size = currentSize + 1
        return true
    }


    override fun addAll(elements: Collection<Any?>): Boolean {
        val currentSize = size
        // Reserving room for every incoming element up front means the add calls below never
        // reallocate, even though duplicates may leave slots unused.
        val desiredCapacity = currentSize + elements.size
        if (hashes.size < desiredCapacity) {
            val oldHashes = hashes
            val oldValues = values
            hashes = IntArray(desiredCapacity)
            values = arrayOfNulls(desiredCapacity)
            if (currentSize > 0) {
                oldHashes.copyInto(hashes, endIndex = currentSize)
                oldValues.copyInto(values, endIndex = size)
            }
        }
        if (size != currentSize) { throwConcurrentModification(); return false }
        var modified = false
        for (element in elements) {
            modified = add(element) || modified
        }
        return modified
    }

    fun removeAt(index: Int): Any? {
        val currentSize = size
        val oldValue = values[index]

        // Removing the last remaining entry drops back to the shared empty arrays, but the removed
        // value is still returned.
        if (currentSize <= 1) { clear(); return oldValue }
        val newSize = currentSize - 1
        // Shrinks only when the capacity is above 8 and less than a third of it is used; for
        // example, capacity 36 holding 10 entries becomes capacity 15.
        if (hashes.size > 8 && currentSize < hashes.size / 3) {
            val newCapacity = when {
                currentSize > 8 -> currentSize + (currentSize shr 1)
                else -> 8
            }

            val oldHashes = hashes
            val oldValues = values
            hashes = IntArray(newCapacity)
            values = arrayOfNulls(newCapacity)

            // Copies the entries before and after index into the new arrays separately, so the
            // removed slot is skipped without a second shift.
            if (index > 0) {
                oldHashes.copyInto(hashes, endIndex = index)
                oldValues.copyInto(values, endIndex = index)
            }
            if (index < newSize) {
                oldHashes.copyInto(hashes, index, index + 1, currentSize)
                oldValues.copyInto(values, index, index + 1, currentSize)
            }
        } else {
            if (index < newSize) {
                hashes.copyInto(hashes, index, index + 1, currentSize)
                values.copyInto(values, index, index + 1, currentSize)
            }
            // Clearing the vacated last slot drops the reference to the value that moved left; the
            // stale hash there is ignored because it lies beyond size.
            values[newSize] = null
        }

        if (currentSize != size) { throwConcurrentModification(); return null }
        size = newSize
        return oldValue
    }

    override fun clear() {
        if (size != 0) {
            hashes = EMPTY_INT_ARRAY
            values = EMPTY_OBJECT_ARRAY
            size = 0
        }
        if (size != 0) throwConcurrentModification()
    }

    override fun contains(element: Any?): Boolean {
        val index = when {
            element == null -> AppUtils4.indexOfValue(this, null, 0)
            else -> AppUtils4.indexOfValue(this, element, element.hashCode())
        }
        return index >= 0
    }

    override fun containsAll(elements: Collection<Any?>): Boolean = elements.all { contains(it) }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is Set<*> -> {
            // Equal sizes plus every value being contained in the other set mean both sets hold
            // the same members; if the other set's contains throws NullPointerException or
            // ClassCastException, the result is false.
            if (size != other.size) false else try {
                @Suppress("LoopToCallChain")
                for (i in 0 until size) {
                    val value = values[i]
                    if (!other.contains(value)) return false
                }
                true
            } catch (e: NullPointerException) {
                false
            } catch (e: ClassCastException) {
                false
            }
        }
        else -> false
    }

    override fun hashCode(): Int {
        // Adds up the cached element hashes, with null counted as 0, so two equal sets give the
        // same sum whatever their order.
        val h = hashes
        var sum = 0
        @Suppress("LoopToCallChain")
        for (i in 0 until size) sum += h[i]
        return sum
    }

    override fun isEmpty(): Boolean = size <= 0

    override fun iterator(): MutableIterator<Any?> = ArraySetIterator(this)

    override fun remove(element: Any?): Boolean {
        val index = when {
            element == null -> AppUtils4.indexOfValue(this, null, 0)
            else -> AppUtils4.indexOfValue(this, element, element.hashCode())
        }

        if (index >= 0) { removeAt(index); return true }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var modified = false
        for (element in elements) {
            modified = remove(element) || modified
        }
        return modified
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        var modified = false
        @Suppress("LoopToCallChain")
        for (i in size - 1 downTo 0) {
            if (values[i] !in elements) {
                removeAt(i)
                modified = true
            }
        }
        return modified
    }

    fun <T> toArray(array: Array<out T?>): Array<out T?> {
        @Suppress("NAME_SHADOWING")
        val array = when {
            // If the given array is too short, a new one of the same component type and exactly
            // size long is created; if it is longer, null is written just past the last copied
            // value.
            array.size < size -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<out T?>
            array.size > size -> {
                array as Array<T?>
                array[size] = null
                array
            }
            else -> array
        }
        values.copyInto(array as Array<Any?>, 0, 0, size)
        return array
    }

    fun toArray(): Array<Any?> = values.copyOfRange(0, size)

    override fun toString(): String {
        if (isEmpty()) return "{}"
        val buffer = StringBuilder(size * 14)
        buffer.append('{')
        @Suppress("LoopToCallChain")
        for (i in 0 until size) {
            if (i > 0) buffer.append(", ")
            val value = values[i]
            // Writes a placeholder when the set contains itself, since appending it would call
            // this toString again without end.
            if (value !== this) buffer.append(value) else buffer.append("(this Set)")
        }
        buffer.append('}')
        return buffer.toString()
    }
}
